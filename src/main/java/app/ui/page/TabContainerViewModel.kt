/*
 * Turns a tab name into a page Fragment and reports the outcome as an ApiResult through a
 * Consumer. loadData chooses the path: one decoded name goes to loadFragment, which asks
 * FragmentNavigator for a fragment right away. Every other name runs loadDataSync in a coroutine,
 * which looks up the tab item and awaits its fragment.
 */
package app.ui.page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.core.model.ApiResult
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.tabs.pager.TabController
import fragment.FragmentNavigator
import kotlinx.coroutines.launch

/**
 * Tab 容器 ViewModel
 * 按名称加载对应的页面 Fragment，并通过回调返回结果
 */
class TabContainerViewModel : ViewModel() {

    /**
     * 根据名称查找 tab 项并创建对应的 Fragment
     */
    suspend fun loadDataSync(
        activity: FragmentActivity, name: String
    ): ApiResult<Fragment> {
        // An unknown name returns an error at once, so no fragment creation is started.
        val item = TabController.instance.getItemByType(name)
                    ?: return ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 104))

        val deferred = TabController.instance.createTabFragment(activity, item)
        // A failed await is printed and becomes null, so it reaches the same error branch as a
        // null fragment.
        val frag = kotlin.runCatching { deferred.await() }
            .onFailure { it.printStackTrace() }
            .getOrNull()

        return if (frag != null) {
            ApiResult.success(frag)
        } else {
            ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 215))
        }
    }

    companion object {
        init {
            ByteDecryptor.decrypt(byteArrayOf(), 78)
        }
    }
    fun loadFragment(
        activity: FragmentActivity, name: String, consumer: Consumer<ApiResult<Fragment>>
    ) {
        val frag = FragmentNavigator.instance.createFragment(0, StringDecoder.decode(byteArrayOf(), 8))

        if (frag != null) {
            consumer.accept(ApiResult.success(frag))
        } else {
            consumer.accept(ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 117)))
        }
    }

    fun loadData(
        activity: FragmentActivity, name: String, consumer: Consumer<ApiResult<Fragment>>
    ) {

        if (name == ByteDecryptor.decrypt(byteArrayOf(), 192)) {
            loadFragment(activity, name, consumer)
        } else {
            // The coroutine belongs to the activity's lifecycle scope, so if the activity is
            // destroyed before loading finishes, the consumer is never called.
            activity.lifecycleScope.launch {
                val rsData = loadDataSync(activity, name)
                consumer.accept(rsData)
            }
        }
    }


}
