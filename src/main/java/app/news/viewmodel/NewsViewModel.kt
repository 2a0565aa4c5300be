/*
 * Builds a tab Fragment for a layout name and returns it in an ApiResult, either to a suspending
 * caller or to a listener on the activity's lifecycle scope. TabController looks up the tab config
 * and creates the fragment. A missing config, a null fragment or a thrown error each becomes an
 * error result. The view model also registers one ActivityTracker with the application and
 * unregisters it when cleared.
 */
package app.news.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.core.model.ApiResult
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import app.ui.base3.BaseViewModel
import app.runtime.AppRuntime
import app.tabs.pager.TabController
import app.ui.gesture.event.ActivityTracker
import kotlinx.coroutines.launch

class NewsViewModel : BaseViewModel() {

    /**
     * Created on first access and then reused, so registerLifecycleCallbacks and onCleared work on
     * the same instance.
     */
    private val lazyStore by lazy { ActivityTracker() }

    /**
     * 同步加载方法
     */
    suspend fun loadDataSync(activity: FragmentActivity, layoutName: String): ApiResult<Fragment> {
        val config = TabController.instance.getItemByType(layoutName)
        val result = if (config == null) {
            // No config exists for this layout name, so the method returns an error without
            // creating a fragment.
            ApiResult.error(message = ByteDecryptor.decryptBytes(byteArrayOf(), 2))
        } else {
            val deferred = TabController.instance.createTabFragment(activity, config)
            try {
                // Suspends until the tab fragment has been created; a failure here is caught
                // below.
                val fragment = deferred.await()

                if (null != fragment) {
                    ApiResult.success(fragment)
                } else {
                    ApiResult.error(message = ByteDecoder.decryptBytes(byteArrayOf(), 37))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any throwable, including cancellation, becomes an error result whose message
                // ends with the exception message; a null message is appended as "null".
                ApiResult.error(message = ByteDecoder.decryptBytes(byteArrayOf(), 10) + e.message)
            }
        }
        return result ?: ApiResult.error(message = ByteDecoder.decryptBytes(byteArrayOf(), 101))
    }

    /**
     * 清理生命周期
     */
    override fun onCleared() {
        AppRuntime.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onCleared()
    }

    /**
     * 注册生命周期
     */
    fun registerLifecycleCallbacks() {
        AppRuntime.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * 异步加载数据，完成后回调
     *
     * @param activity 活动
     * @param layoutName 布局名称
     * @param finishListener 完成监听
     */
    fun loadData(activity: FragmentActivity, layoutName: String, finishListener: Consumer<ApiResult<Fragment>>) {
        // Runs in the activity's lifecycle scope, so the listener is not called if the activity is
        // destroyed before loading finishes.
        activity.lifecycleScope.launch {
            finishListener.accept(loadDataSync(activity, layoutName))
        }
    }

    /**
     * 获取生命周期回调
     *
     * @return 生命周期回调
     */
    val lifecycleCallbacks: ActivityTracker
        get() = lazyStore

    companion object
}
