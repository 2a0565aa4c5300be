/*
 * Wires shared services into the process through two IAppCallback hooks. attachBaseContext first
 * gives SdkHolder's implementation an AppInfoProvider and then passes the base context to the ad
 * SDK. onCreate starts the ad SDK, installs logger and image-loader implementations, gives SdkCore
 * a LogAdapter and subscribes EventReportListener to EventDispatcher. The terminate and memory
 * callbacks do nothing.
 */
package app.init4

import android.app.Application
import android.content.Context
import app.image.log.LoggerImpl
import ad.sdk.init.AdSdk
import app.sdk.channel.info.AppInfoProvider
import ad.sdk.init.logging.FallbackLogger
import ad.sdk.init.logging.LogAdapter
import app.sdk.core.runtime.entry.SdkCore
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.sdk.holder.SdkHolder
import app.proxy.core.timing.EventDispatcher
import app.proxy.core.timing.EventReportListener
import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback : IAppCallback {

    override fun onCreate(application: Application) {
        // 初始化广告 SDK
        AdSdk.getLazyInstance().startOnce(application)
        
        // 初始化 LoggerImpl 的 Logger
        LoggerImpl.get().set(FallbackLogger())
        // 初始化 ImageLoader 的加载器
        app.image.loader.ImageLoader.getInstance().set(app.image.loader2.ImageLoaderImpl())
        
        // 初始化 SdkCore 的 LogAdapter
        SdkCore.getInstance().setLogAdapter(LogAdapter())

        // EventDispatcher's listener: analytics events go to the SDK's event report
        EventDispatcher.addListener(EventReportListener)
    }

    /**
     * The info provider is set before the ad SDK receives the base context, so the holder already
     * has it by the time that call runs.
     */
    override fun attachBaseContext(application: Application, base: Context) {
        // 设置 SdkHolder 的 InfoProvider
        SdkHolder.createImpl().getImpl().setInfoProvider(AppInfoProvider())
        
        // 初始化 AdSdk 的 context
        AdSdk.getLazyInstance().attachBaseContext(application, base)
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    /**
     * Int.MAX_VALUE is the largest Int, one above the 2147483646 returned by AppLifecycleCallback;
     * what a higher priority means is decided by whatever orders these callbacks.
     */
    override fun priority(): Int = Int.MAX_VALUE

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 172)
    }
}
