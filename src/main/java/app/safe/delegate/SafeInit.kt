/*
 * Sets up SafeSDK: init registers the delegates and the result callback, then starts a check.
 * SafeCallbackImpl stores each result in KeyValueStore, startLiveData and ctrParams, and
 * shouldStartSafe reads them back. The delegates give the SDK device identifiers from DeviceInfo,
 * send its events to EventDispatcher and its log tags to logInfo, and answer behavior1 from
 * CallbackFlags.
 */
package app.safe.delegate

import android.app.Application
import app.common.log.LogConfig.Logger
import app.base.core.main.storage.kv.KeyValueStore
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.safe.core.main.DebugConfig
import app.proxy.core.timing.EventDispatcher
import app.proxy.core.timing.DeviceInfo
import com.dn.dg.SafeCallback
import com.dn.dg.SafeSDK
import com.dn.dg.data.SafeCtrParams
import com.dn.dg.delegate.BehaviorDelegate
import com.dn.dg.delegate.EventDelegate
import com.dn.dg.delegate.LogDelegate
import com.dn.dg.delegate.ParamsDelegate
import com.dn.dg.delegate.SafeDelegate
import lib.observable.ObservableValue

/**
 * 安全 SDK 装配类。
 */
object SafeInit {

    // 安全 SDK 回调下发的控制参数。
    var ctrParams: SafeCtrParams? = null

    /**
     * By lazy, this is read once, when startLiveData is built, so later writes to the stored value
     * are not seen here.
     */
    private val debugFlag: Boolean by lazy {
        KeyValueStore.getBoolean(ByteDecryptor.decryptBytes(byteArrayOf(), 132), false)
    }

    // 以本地存储的开关作为初始值，检测回调后更新。
    val startLiveData = ObservableValue<Boolean>(debugFlag)

    // 固定返回 false，安全 SDK 总会初始化。
    fun isDisabled(): Boolean = false

    /**
     * 跳过检测、开关已打开或控制参数带 startLR 时返回 true。
     */
    fun shouldStartSafe(): Boolean {
        // isDisabled is always false, so the result rests only on the check below.
        if (isDisabled()) return true

        // True if the last result was success, or the stored start value was true before any
        // callback; also true if ctrParams sets startLR, while a null ctrParams counts as false.
        val shouldStart = startLiveData.value == true || ctrParams?.startLR == true
        return shouldStart
    }

    /**
     * 运行安全 SDK 检查。
     */
    fun runSafeCheck() {
        // Appends the CallbackFlags.any() result to a decoded prefix and logs it before the SDK
        // check starts.
        val callbackValue =
            StringDecoder.decode(byteArrayOf(), 169) + CallbackFlags.any()
        Logger.log(callbackValue)
        SafeSDK.doCheck()
    }

    fun logInfo(message: String) {
        Logger.getLogger(StringDecoder.decode(byteArrayOf(), 37)).info(message)
    }

    /**
     * 初始化安全 SDK，并注册代理与回调。
     */
    private fun initSafeSdk(app: Application) {
        // The SDK gets new delegate and callback objects, and check results come back later
        // through SafeCallbackImpl.result.
        SafeSDK.init(app, SafeDelegateImpl(), SafeCallbackImpl())
    }

    /**
     * 对外主入口。
     */
    fun init(app: Application) {
        if (isDisabled()) {
            logInfo(StringDecoder.decode(byteArrayOf(), 101))
            return
        }
        // The SDK must be initialised before runSafeCheck calls doCheck.
        initSafeSdk(app)
        runSafeCheck()
    }
}

class SafeCallbackImpl : SafeCallback {

    /**
     * 保存检测结果与控制参数。
     */
    override fun result(success: Boolean, ctrParams: SafeCtrParams) {
        val resultMsg =
            StringDecoder.decode(byteArrayOf(), 158) + success +
                    StringDecoder.decode(byteArrayOf(), 248) + ctrParams
        SafeInit.logInfo(resultMsg)

        // Stores success under a decoded key, then updates startLiveData and ctrParams so that
        // shouldStartSafe sees this result.
        KeyValueStore.putBoolean(StringDecoder.decode(byteArrayOf(), 84), success)

        SafeInit.startLiveData.value = success
        SafeInit.ctrParams = ctrParams
    }
}

class SafeDelegateImpl : SafeDelegate {
    /**
     * Each getter builds a new delegate object on every call.
     */
    override fun getParamsDelegate(): ParamsDelegate = ParamsDelegateImpl()
    override fun getBehaviorDelegate(): BehaviorDelegate = BehaviorDelegateImpl()
    override fun getEventDelegate(): EventDelegate = EventDelegateImpl()
    override fun getLogDelegate(): LogDelegate = LogDelegateImpl()

    class ParamsDelegateImpl : ParamsDelegate {
        override fun getImei(): String = DeviceInfo.deviceId
        override fun getLsn(): String = DeviceInfo.lsn
        override fun getOaid(): String = DeviceInfo.oaid
        override fun getProjectId(): String = DeviceInfo.projectId
        override fun getAppId(): String = DeviceInfo.appId
        override fun getAppKey(): String = DeviceInfo.appKey
        override fun getChannel(): String = DeviceInfo.channel
    }

    class EventDelegateImpl : EventDelegate {
        override fun event(eventId: String, params: MutableMap<String, String>) {
            EventDispatcher.track(eventId, params)
        }
    }

    class LogDelegateImpl : LogDelegate {
        override fun debugOn(): Boolean = DebugConfig.isLogEnabled()
        override fun log(type: String, tag: String, level: Int) {
            // Sends only the tag through SafeInit.logInfo.
            with(SafeInit) { logInfo(tag) }
        }
    }

    class BehaviorDelegateImpl : BehaviorDelegate() {
        /**
         * Becomes true once either local flag is set, for example by WebScrollCallbackProvider.
         */
        override fun behavior1(): Boolean = CallbackFlags.any()
    }
}
