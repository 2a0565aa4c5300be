/*
 * Keeps one lazily created StartupManager that runs one-time startup work: init starts
 * OpenTimeManager, writes log entries, runs AutoSizeSetup.init and posts true to a LiveData flag,
 * which readyState, initializedFlag and isInitialized expose. logEnabled is handed to
 * OpenTimeManager inside init, so setLogEnabled must be called before init to have any effect
 * there.
 */
package app.autosize

import android.content.Context
import app.core.model.RequestParams
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.log
import app.opentime.OpenTimeManager
import app.storage.core.LogChannel
import io.reactivex.rxjava3.core.Observable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 启动协调器 — 应用启动时只执行一次的初始化逻辑
 *
 * 职责：
 * - 时间管理初始化（logEnabled 作为参数传入）
 * - AutoSize 屏幕适配配置
 * - 记录启动日志并标记初始化完成
 */
class StartupManager private constructor() {

    private var requestParams: RequestParams = RequestParams()

    private var logEnabled: Boolean = true

    fun setConfig(params: RequestParams) {
        requestParams = params
    }

    fun getConfig(): RequestParams = requestParams

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    fun isLogEnabled(): Boolean = logEnabled

    /** 初始化完成状态,订阅时先收到当前值 */
    fun readyState(): Observable<Boolean> = Observable.create { emitter ->
        val observer = Observer<Boolean> { emitter.onNext(it) }
        // observeForever must run on the main thread, so subscribe there. The observer first
        // receives the current value (false before init) and then each change, and disposing the
        // Observable removes it.
        initialized.observeForever(observer)
        emitter.setCancellable { initialized.removeObserver(observer) }
    }

    val initializedFlag: MutableLiveData<Boolean> get() = initialized

    private val initialized = MutableLiveData(false)

    val isInitialized: Boolean get() = initialized.getValue() ?: false

    fun init(context: Context) {
        // The guard reads the value already applied. postValue below applies true later on the
        // main thread.
        if (isInitialized) return

        // 1. 时间管理初始化
        OpenTimeManager.sharedInstance.serverTimeSynced = logEnabled
        OpenTimeManager.sharedInstance.start()

        // 2. 记录启动日志
        LogChannel.log(ByteDecryptor.decrypt(byteArrayOf(), 168), StringDecoder.decode(byteArrayOf(), 180))

        // 3. AutoSize 初始化
        AutoSizeSetup.init()

        // 4. 标记已完成初始化
        initialized.postValue(true)

        // 5. 记录完成日志
        LogChannel.log(StringDecoder.decode(byteArrayOf(), 149), StringDecoder.decode(byteArrayOf(), 34))
    }

    companion object {
        /**
         * lazy synchronizes creation by default, so every accessor below returns this same
         * instance.
         */
        private val instanceLazy = lazy { StartupManager() }

        init {
            StringDecoder.decode(byteArrayOf(), 27)
        }

        val instance: StartupManager get() = instanceLazy.value
        val sharedInstance: StartupManager get() = instanceLazy.value

        @JvmName("getLazyInstance")
        fun getInstance(): StartupManager = instanceLazy.value

        fun getConfig(): StartupManager = instanceLazy.value
    }
}
