/*
 * Initializes the SDK stack from a context: it runs the application-create hook at most once,
 * registers an ad parameter callback and a config listener, and hands SdkFacade a config with ad,
 * push and Umeng turned off. It then loads DeviceInfo values into StartupManager's config and
 * starts it. The listener routes each config result to ConfigHelper by type.
 */
package ad.sdk.init

import android.app.Application
import android.content.Context
import app.crypto.codec.ByteDecryptor as StringPool
import app.crypto.codec.ByteDecryptor
import core.manager.CoreManager
import core.manager.SdkConfig
import core.manager.SdkFacade
import app.proxy.core.timing.DebugMarker
import app.proxy.core.timing.DeviceInfo
import app.autosize.StartupManager
import app.storage.core.LogChannel
import app.image.log.log
import app.core.model.RequestParams
import app.sync.state.SyncStateManager
import ad.logger.impl.AdEventLogger
import ad.source.mapping.ConfigHelper
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean

class AdSdk() {
    /**
     * Guards startOnce: the first caller flips it to true and nothing resets it, so later calls
     * skip the hook.
     */
    private val initialized = AtomicBoolean(false)

    companion object {
        // Built on the first getLazyInstance call; Kotlin's default lazy is synchronized, so all
        // threads share one instance.
        private val instanceLazy = kotlin.lazy { AdSdk() }

        fun getLazyInstance(): AdSdk = instanceLazy.value

        init {
            StringPool.decode(byteArrayOf(), 241)
        }
    }

    fun init(babContext: Context) {
        val app = babContext.applicationContext
        // Throws ClassCastException if the application context is not an Application.
        startOnce(app as Application)
        ADManager.getInstance().setADParamCallback(AdEventLogger())
        CoreManager.getInstance().registerConfigListener(ConfigListener())

        val cfg = SdkConfig.ConfigBuilder();
        cfg.disableAd();
        cfg.disablePush();
        cfg.disableUmeng()
        cfg.setDebug(false);

        SdkFacade.initWithConfig(babContext, cfg.build())

        val autoSize = StartupManager
        autoSize.getConfig().setLogEnabled(DebugMarker.isEnabled())

        // Some fields are assigned directly and others go through validate calls; every value
        // comes from DeviceInfo.
        autoSize.getConfig().setConfig(
            RequestParams().apply {
                apiSecret = DeviceInfo.appId
                apiKey = DeviceInfo.projectId
                validateLabel(DeviceInfo.deviceId)
                endpoint = DeviceInfo.channel
                channel = DeviceInfo.lsn
                validateToken(DeviceInfo.oaid)
                version = DeviceInfo.appVersion
                validateAppId(DeviceInfo.appKey)
            }
        )
        // Runs after the log flag and the params are set on the same config object.
        autoSize.getConfig().init(babContext)

        SyncStateManager.provider.observeWorker()
    }

    fun attachBaseContext(app: Application, ctx: Context) {
        SdkFacade.attachBaseContext(app, ctx)
    }

    fun startOnce(app: Application) {
        // compareAndSet lets exactly one thread win, even when init and a direct startOnce call
        // race.
        if (initialized.compareAndSet(false, true)) {
            SdkFacade.onApplicationCreate(app)
        }
    }

    inner class ConfigListener : CoreManager.ConfigListener {
        override fun onConfig(cfgType: CFGTYPE?, code: CFGCODE?) {
            LogChannel.log(
                ByteDecryptor.decrypt(byteArrayOf(), 131),
                ByteDecryptor.decrypt(byteArrayOf(), 152) + cfgType + ByteDecryptor.decrypt(byteArrayOf(), 25) + code
            )
            // Success is passed on as a boolean, so any code other than SUCCESS, including null,
            // gives false; a null or other cfgType is ignored.
            when (cfgType) {
                CFGTYPE.CTYPE_AD -> ConfigHelper.instance. startLoad(code == CFGCODE.SUCCESS)
                CFGTYPE.CTYPE_MM ->  ConfigHelper.instance.scheduleRefresh(code == CFGCODE.SUCCESS)
                else -> {}
            }
        }

    }

}
