/*
 * Tracks one ad's lifecycle and passes each status event on to the overridable setStatus at most
 * once per stage. setStatusDefault, which postStatus only forwards to, moves onto the main thread
 * through runOnMainThread. It then checks a per-stage AtomicBoolean with compareAndSet, so
 * repeated events for a stage are dropped, and CLICK is the one stage that is never gated. Paired
 * outcomes share one flag, so LOAD_SUCCESS and LOAD_FAILED exclude each other, as do SHOW_SUCCESS
 * and SHOW_FAILED. Subclasses override setStatus to react, while the base version just keeps the
 * last accepted status in status.
 */
package app.ad.callback

import android.os.Handler
import android.os.Looper
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdStateBase : TimeoutCallback() {

    /**
     * Handler on the main looper, used by runOnMainThread to post work that arrives from
     * background threads.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // 状态跟踪字段
    var status: AdStatus = AdStatus.NORMAL
    /**
     * Captured once at construction; getElapsedTime measures from here, e.g. created at 1000 ms
     * and queried at 4500 ms gives 3500.
     */
    private val createdAt: Long = System.currentTimeMillis()

    // 核心标记 - 使用AtomicBoolean确保线程安全
    private val loadStartedFlag = AtomicBoolean(false)
    private val loadingFlag = AtomicBoolean(false)
    private val loadedFlag = AtomicBoolean(false)
    private val loadEndFlag = AtomicBoolean(false)
    private var showFlag = AtomicBoolean(false)
    private var rewardFlag = AtomicBoolean(false)
    private var clickFlag = AtomicBoolean(false)
    private var closeFlag = AtomicBoolean(false)
    private var errorFlag = AtomicBoolean(false)

    // 公共访问器
    fun isShown() = showFlag.get()
    fun isLoaded() = loadedFlag.get()
    fun hasError() = errorFlag.get()
    fun isClosed() = closeFlag.get()

    // 自创建以来经过的毫秒数
    fun getElapsedTime(): Long = System.currentTimeMillis() - createdAt

    /**
     * Stores the status and ignores extra, which is left for overrides; it is reached from
     * setStatusDefault only after a stage's flag passes.
     */
    open fun setStatus(status: AdStatus, extra: String) {
        this.status = status
    }

    fun setStatusDefault(status: AdStatus, extra: String = "") {
        // The flag check sits inside the block, so for calls from a background thread it happens
        // only when the posted block runs, in post order.
        runOnMainThread { _ ->
            // 根据状态分发到具体处理方法
            when (status) {
                AdStatus.LOAD_START -> {
                    if (loadStartedFlag.compareAndSet(false, true)) {
                        setStatus(status, extra)
                    }
                }

                AdStatus.LOADING -> {
                    if (loadingFlag.compareAndSet(false, true)) {
                        setStatus(status, extra)
                    }
                }

                // Success and failure share loadedFlag: whichever arrives first is accepted and
                // the other is dropped later, and isLoaded turns true after either one.
                AdStatus.LOAD_SUCCESS, AdStatus.LOAD_FAILED -> {
                    if (loadedFlag.compareAndSet(false, true)) {
                        setStatus(status, extra)
                    }
                }

                AdStatus.LOAD_END -> {
                    if (loadEndFlag.compareAndSet(false, true)) {
                        setStatus(status, extra)
                    }
                }

                AdStatus.SHOW_SUCCESS, AdStatus.SHOW_FAILED -> {
                    if (showFlag.compareAndSet(false, true)) {
                        setStatus(status, extra)
                    }
                }

                AdStatus.REWARD -> {
                    if (rewardFlag.compareAndSet(false, true)) {
                        setStatus(status, extra)
                    }
                }

                // Not gated, so every click reaches setStatus; clickFlag only records that at
                // least one click happened.
                AdStatus.CLICK -> {
                    clickFlag.set(true)
                    setStatus(status, extra)
                }

                AdStatus.CLOSE -> {
                    if (closeFlag.compareAndSet(false, true)) {
                        setStatus(status, extra)
                    }
                }

                AdStatus.ERROR -> {
                    if (errorFlag.compareAndSet(false, true)) {
                        setStatus(status, extra)
                    }
                }

                else -> {}
            }
        }
    }

    fun postStatus(status: AdStatus, extra: String = "") {
        setStatusDefault(status, extra)
    }

    /**
     * The Boolean handed to the block is true in both branches, whether it runs now or is posted.
     */
    fun runOnMainThread(block: Consumer<Boolean>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 如果在主线程，直接执行
            block.accept(true)
        } else {
            // 如果在异步线程，post到主线程
            mainHandler.post { block.accept(true) }
        }
    }

    companion object {
        init {
            // 类加载时解码一次，结果不保留
            StringDecoder.decode(byteArrayOf(), 193)
        }
    }

}
