/*
 * This class is the application lifecycle callback that sets up the ad SDK and the export SDK
 * during startup. attachBaseContext builds a ToponConfig from resolver values and the DebugMarker
 * flag. It then moves to an IO coroutine, initializes the ad SDK, decides through isStartupSkipped
 * and TimeStore.lastTime whether to start it, and finally initializes and pauses ExportSdk. Later,
 * onCreate pre-initializes the ad SDK unless StartupGuard blocks it. When the stored time under
 * lastTimeKey is not positive, onCreate also dispatches an event and saves the current time, so
 * later launches skip that branch once the write succeeds. The memory and terminate hooks do
 * nothing.
 */
package app.startup3

import android.app.Application
import android.content.Context
import app.ad.sdk.core.AdInstance
import app.ad.sdk.core.ToponConfig
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.data.core.common.store.kv.AdCallback
import app.data.core.common.util.guard.StartupGuard
import app.common.log.LogConfig
import app.device.info.provider.impl.DeviceInfoProvider
import app.device.probe.EnvironmentProbe
import app.export.sdk.core.ExportSdk
import app.export.sdk.ExportSdkProvider
import app.telemetry.report.Reporter
import app.config.resolver.ValueResolver
import app.proxy.core.timing.DebugMarker
import app.proxy.core.timing.DeviceChecker
import app.proxy.core.timing.EventDispatcher
import app.proxy.core.timing.TimeStore
import app.proxy.core.timing.DeviceInfo
import com.dn.vi.app.base.app.callback.IAppCallback
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 应用启动回调实现
 *
 * 实现基础库的 IAppCallback 接口，在应用启动时初始化广告 SDK 及相关组件。
 */
class AppStartup : IAppCallback {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 178)
        }
    }

    /**
     * 延迟创建的日志记录器
     */
    val logger: LogConfig.Logger by lazy(ConfigProvider.instance)

    /**
     * 优先级
     */
    override fun priority(): Int {
        return 100
    }

    override fun onLowMemory(application: Application) {
    }

    /**
     * @param application Application 实例
     */
    override fun onCreate(application: Application) {
        // 命中拦截条件时跳过后续初始化
        if (StartupGuard.isBlocked(StartupGuard.currentState())) {
            // Returning here skips both the ad pre-init and the stored-time check below.
            return
        }

        // Pre-init runs on every unblocked onCreate, whatever the stored time turns out to be.
        AdInstance.getInstance().preInit(application)

        // 尚未记录时间时派发事件并写入当前时间
        AdCallback.instance.dataStore().getLong(lastTimeKey(), 0L).subscribeBy(onSuccess = { lastTime ->
            if (lastTime <= 0L) {
                // A missing entry reads as the 0L default and counts as not recorded. For example,
                // a first launch reads 0, dispatches the event and stores the current epoch
                // millis, so the next launch reads a positive value and does nothing here.
                EventDispatcher.dispatch(ByteDecryptor.decrypt(byteArrayOf(), 123))
                // The write result goes to the no-op ConfigLambda, so nothing checks what was
                // stored.
                AdCallback.instance.dataStore().putLong(lastTimeKey(), System.currentTimeMillis())
                    .subscribeBy(onSuccess = ConfigLambda.instance)
            }
        })
    }

    /**
     * 存储时间记录所用的键
     */
    fun lastTimeKey(): String {
        // Both the read and the write in onCreate call this method, so the three parts must stay
        // the same across launches or the saved time would never be found again.
        return AdCallback.buildKey(
            ByteDecryptor.decrypt(byteArrayOf(), 34),
            ByteDecryptor.decrypt(byteArrayOf(), 15),
            ByteDecryptor.decrypt(byteArrayOf(), 108),
        )
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
        ByteDecryptor.decrypt(byteArrayOf(), 212)
        // 读取配置
        val resolver = ValueResolver.getInstance()
        // 构建广告 SDK 配置
        val builder = ToponConfig.builder()
        val marker = DebugMarker
        // Debug mode and logging share one flag, so they are turned on or off together.
        builder.setDebug(marker.isDebug())
        builder.setLogEnabled(marker.isDebug())
        builder.setPersonalizedEnabled(true)
        builder.setAppId(resolver.appId())
        builder.setPreloadEnabled(true)
        // Timeout of 3000 ms, that is three seconds.
        builder.setTimeoutMillis(3000L)
        builder.setAppKey(resolver.appKey())

        builder.setDeviceInfoProvider(DeviceInfoProvider(application))
        builder.setAsyncInit(true)
        // The config, appId, appKey and channel are all fixed on the calling thread before the
        // coroutine starts.
        val instance = builder.build()

        val channel = resolver.channel()

        // 在IO线程初始化广告SDK和Export SDK
        GlobalScope.launch(Dispatchers.IO) {
            // From here the work runs on the IO dispatcher in GlobalScope, so attachBaseContext
            // returns without waiting and no lifecycle cancels this work.
            StringDecoder.decode(byteArrayOf(), 138)
            // 初始化广告 SDK
            AdInstance.getInstance().init(
                application,
                instance,
                EnvironmentProbe(),
                channel
            )

            // When skipped, start() runs only if lastTime is above 1000. A value of 0 leaves the
            // SDK unstarted and 1500 starts it. Otherwise start() always follows init.
            if (isStartupSkipped()) {
                logger.log(StringDecoder.decode(byteArrayOf(), 67))

                // 记录的时间值超过 1000 时启动广告
                if (TimeStore.lastTime > 1000L) {
                    AdInstance.getInstance().start()
                    logger.log(StringDecoder.decode(byteArrayOf(), 94))
                }
            } else {
                logger.log(StringDecoder.decode(byteArrayOf(), 205))
                AdInstance.getInstance().start()
            }

            // 初始化 Export SDK
            ExportSdk.init()
            // 暂停 Export SDK，失败时上报异常信息
            try {
                // An Exception from get() or onPause() is caught and reported with its message, or
                // an empty string when the message is null, so it does not escape the coroutine.
                ExportSdkProvider.get().onPause()
            } catch (e: Exception) {
                Reporter.instance.info(ByteDecryptor.decrypt(byteArrayOf(), 170), e.message ?: "")
            }
        }

    }

    /**
     * 渠道与指定值一致，或设备检查命中时返回 true
     */
    fun isStartupSkipped(): Boolean {
        // With short-circuit ||, DeviceChecker runs only when the channel does not match, and
        // either condition alone returns true.
        return StringDecoder.decode(byteArrayOf(), 238) ==
                DeviceInfo.channel ||
                DeviceChecker.isSpecialBrand()
    }

    override fun onTerminate(application: Application) {
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
