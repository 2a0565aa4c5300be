/*
 * Registers an ad request validator from onCreate, but only in processes that are not the main
 * one; in the main process onCreate returns without doing anything. The validator lets a request
 * pass only when DeviceInfo is initialized, the user has agreed, and a remote config integer read
 * with default 0 equals 0. It logs the outcome together with the request's appId. The other
 * lifecycle hooks are empty, and priority reports 10.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import app.ad.loader.RequestBuilder
import app.ad.request.AdDescriptor
import app.common.log.LogConfig.Logger
import app.common.process.ProcessFilter
import app.config.remote.RemoteConfig
import app.core.model.Function
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.DeviceInfo
import com.dn.vi.app.base.app.callback.IAppCallback

class AppLifecycleCallback : IAppCallback {

    private object MainProcessFilter : Function<AdDescriptor, Boolean> {

        override fun apply(request: AdDescriptor): Boolean {
            // The && chain short-circuits, so isAgreed and RemoteConfig are not queried when
            // DeviceInfo is not initialized. For example, initialized and agreed but a remote
            // value of 1 gives false.
            val deviceReportingEnabled = DeviceInfo.isInitialized() &&
                    DeviceInfo.isAgreed() &&
                    RemoteConfig.getInt(StringDecoder.decode(byteArrayOf(), 232), 0) == 0
            Logger.log(StringDecoder.decode(byteArrayOf(), 176) + deviceReportingEnabled + StringDecoder.decode(byteArrayOf(), 242) + request.appId + ByteDecryptor.decode(byteArrayOf(), 9) + DeviceInfo.isAgreed())
            return deviceReportingEnabled
        }
    }

    override fun isAsyncInit(): Boolean {
        return super.isAsyncInit()
    }

    override fun onCreate(application: Application) {
        // The process name is checked on every onCreate, and only a non-main process gets the
        // validator added.
        if (!ProcessFilter.isMainProcess(ProcessFilter.currentProcessName())) {
            RequestBuilder.getInstance().addValidator(MainProcessFilter)
            return
        }
    }

    override fun onTerminate(application: Application) {
    }

    override fun attachBaseContext(application: Application, base: Context) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    /**
     * Fixed priority of 10 returned to the callback host.
     */
    override fun priority(): Int {
        return 10
    }

}
