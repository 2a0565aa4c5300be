/*
 * Starts ads for an ad id in two ways: showAd hands a view container to the AdLoader request flow,
 * and showAdWithListener opens the ad through AdLauncher and turns each status result into an
 * AdCallback call. loadAd wraps showAdWithListener so that a single status lambda receives those
 * events. shouldShow runs first on the launcher path and decides whether the callback may skip the
 * real ad. The object holds two shared fields: needsReload decides whether a toast appears on show
 * success, and requestCount keeps the priority of the latest result.
 */
package ads.banner.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import app.ad.loader.AdLoader
import app.ad.loader.RequestBuilder
import app.ad.container.ViewGroupContainerFactory
import app.ui.binder.ViewFactory
import ad.dialog.AdLauncher
import app.storage.core.AppContext as AppRuntime
import app.common.log.LogConfig
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.res.ids2.ResourceIdsMain
import app.reward.ui.RewardDialogViewHolder
import app.proxy.core.timing.EventDispatcher
import app.proxy.core.timing.DeviceInfo
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import common.resource.factory.DefaultViewFactory

object AdManager {
    /**
     * When true, each SHOW_SUCCESS result shows the centered toast before onShowSuccess runs; this
     * object only reads it.
     */
    var needsReload = false
    /**
     * Not incremented: each launcher result overwrites it with that result's priority.
     */
    var requestCount = 0
    

    
    /**
     * The getter builds a new logger on every access, so each of the two log calls per result
     * creates its own.
     */
    private val gInitHost
        get() = LogConfig.create(ByteArray(0).let { StringDecoder.decryptString(it, 54) })
    
    /**
     * 使用UI API方式显示广告
     * @param resId 广告位ID
     * @param container 广告容器
     * @param lifecycleOwner 生命周期所有者
     * @param uiFactory UI工厂，默认使用DefaultViewFactory
     */
    fun showAd(
        resId: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        uiFactory: ViewFactory = DefaultViewFactory(),
        progressCallback: (AdStatus) -> Unit,

    ) {
        // The container is wrapped by ViewGroupContainerFactory, and only each result's status is
        // passed on to progressCallback.
        AdLoader.getInstance().createRequest(
            resId,
            ViewGroupContainerFactory.create(container),
            lifecycleOwner,
            uiFactory
        ) { result ->
            progressCallback(result.status)
        }
    }

    
    /**
     * 获取广告帮助类适配器
     */
    fun createHelper(): RewardDialogViewHolder {
        // Returns a new holder on every call; nothing is cached.
        return RewardDialogViewHolder()
    }
    

    /**
     * The result is only the agreement flag; the descriptor lookup below does not change it.
     */
    fun shouldShow(adId: String): Boolean {
        val agreed = DeviceInfo.isAgreed()
        if (agreed) {
            // Navigation happens only when agreement is given, and it runs before the descriptor
            // lookup.
            EventDispatcher.navigate(
                adId.let { ByteArray(0).let { empty -> StringDecoder.decryptString(empty, 59) } },
            )
        }
        val adConfig = RequestBuilder.getInstance().findAdDescriptor(adId)
        adConfig?.type
        return agreed
    }
    

    fun loadAd(
        adId: String,
        fragmentManager: FragmentManager,
        progressCallback: (AdStatus) -> Unit,
    ) {
        // Each override runs the BannerAdListener behaviour through super first, then reports the
        // matching AdStatus. onAdShow is not overridden, so whatever BannerAdListener provides for
        // it applies.
        showAdWithListener(adId, object : BannerAdListener() {
            override fun onNormal() {
                super.onNormal()
                progressCallback(AdStatus.NORMAL)
            }

            override fun onLoadSuccess() {
                super.onLoadSuccess()
                progressCallback(AdStatus.LOAD_SUCCESS)
            }

            override fun onLoadEnd() {
                super.onLoadEnd()
                progressCallback(AdStatus.LOAD_END)
            }

            override fun onReward() {
                super.onReward()
                progressCallback(AdStatus.REWARD)
            }

            override fun onShowSuccess() {
                super.onShowSuccess()
                progressCallback(AdStatus.SHOW_SUCCESS)
            }

            override fun onClick() {
                super.onClick()
                progressCallback(AdStatus.CLICK)
            }

            override fun onClose() {
                super.onClose()
                progressCallback(AdStatus.CLOSE)
            }

            override fun onError(error: String) {
                super.onError(error)
                progressCallback(AdStatus.ERROR)
            }
        })
    }
    
    private fun showToast() {
        val appContext = AppRuntime.getAppContext()
        val toast = Toast(appContext)
        // The layout is inflated with a null parent, so the layout params on the root of
        // toastLayout are not applied.
        toast.view = LayoutInflater.from(appContext).inflate(ResourceIdsMain.toastLayout, null)
        toast.duration = Toast.LENGTH_LONG
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
    

    fun showAdWithListener(adId: String, callback: AdCallback) {
        // onAdShow is consulted only when agreement is given. Without agreement the ad is always
        // launched.
        val shouldShow = shouldShow(adId)
        if (shouldShow) {
            if (!callback.onAdShow()) {
                // The order onShowSuccess, onReward, onClose imitates a fully watched ad, and the
                // return skips the launcher entirely.
                callback.onShowSuccess()
                callback.onReward()
                callback.onClose()
                return
            }
        }
        AdLauncher.openAdById(
            AppRuntime.getAppContext(),
            adId,
            true
        ) { result ->
            gInitHost.log(
                ByteArray(0)
                    .let { StringDecoder.decryptString(it, 201) }
                    .plus(result)
                    .plus("]"),
            )
            // With results of priority 3 and then 5, requestCount ends at 5.
            requestCount = result.value.priority
            gInitHost.log(
                ByteArray(0)
                    .let { StringDecoder.decryptString(it, 194) }
                    .plus(requestCount)
                    .plus("]"),
            )

            // Each status maps to exactly one callback method; any status not listed is dropped.
            // ERROR passes result.label as the message.
            when (result.status) {
                AdStatus.NORMAL -> callback.onNormal()
                AdStatus.LOAD_SUCCESS -> callback.onLoadSuccess()
                AdStatus.LOAD_END -> callback.onLoadEnd()
                AdStatus.SHOW_SUCCESS -> {
                    if (needsReload) {
                        // The toast is shown before onShowSuccess runs, and only when needsReload
                        // is set.
                        showToast()
                    }
                    callback.onShowSuccess()
                }
                AdStatus.CLICK -> callback.onClick()
                AdStatus.REWARD -> callback.onReward()
                AdStatus.CLOSE -> callback.onClose()
                AdStatus.ERROR -> callback.onError(result.label)
                else -> {}
            }
        }
    }
}
