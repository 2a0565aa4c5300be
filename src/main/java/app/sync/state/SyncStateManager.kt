/*
 * observeWorker registers a forever observer on the startup config's initialized flag. The first
 * time the flag reports true, three workers are scheduled with zero delay. The AtomicBoolean makes
 * that happen at most once per instance, even if true is emitted again or observeWorker is called
 * twice.
 */
package app.sync.state

import androidx.lifecycle.Observer
import app.autosize.StartupManager
import app.proxy.core.timing.worker.delay.AppVersionsWorker
import app.proxy.core.timing.worker.delay.ConfigCheckWorker
import app.proxy.core.timing.worker.delay.ThrottleWorker
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 同步任务的启动者
 *
 * [observeWorker] 等待 [StartupManager] 初始化完成后,启动一次周期任务:
 * 配置检查(缺失的配置、自动配置与广告配置由它重新请求)、版本检查和设备信息刷新。
 */
class SyncStateManager private constructor() {

    private val started = AtomicBoolean(false)

    fun observeWorker() {
        // ready == true also rejects a null value of the flag.
        StartupManager.getConfig().initializedFlag.observeForever(Observer { ready ->
            if (ready == true && started.compareAndSet(false, true)) {
                ProxyWorker.schedule(ConfigCheckWorker::class.java, 0L)
                ProxyWorker.schedule(AppVersionsWorker::class.java, 0L)
                ProxyWorker.schedule(ThrottleWorker::class.java, 0L)
            }
        })
    }

    companion object {
        /**
         * One lazily created instance, so the started flag is shared by every caller of provider.
         */
        val provider: SyncStateManager by lazy { SyncStateManager() }
    }
}
