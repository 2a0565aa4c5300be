/*
 * Process-wide singleton queue that runs ad load requests past registered validators and passes
 * accepted ones to a loader kept per placement. requestLoad and enqueueFront both mark a request
 * as started, add it to the pool, then call drain, which takes requests until the pool yields
 * null. Rejected requests get a failed status instead. Loaders are created on first use and cached
 * by placement name, and cancelRequest removes a request from both the pool and its loader.
 */
package ad.loader.impl

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import ad.load.bridge.AdLifecycle
import app.pool.ObjectPool
import app.ad.loader.DefaultSettings
import app.ad.loader.RequestBuilder
import app.image.log.LogWrapper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdQueue private constructor() {

    private val tasks = ObjectPool<AdLifecycle>()
    /**
     * Loaders keyed by placement name, filled lazily by getEntry.
     */
    private val taskLaunchers = ConcurrentHashMap<String, AdLoader>()
    /**
     * Set before draining and cleared only once the pool runs empty, so a drain call made during a
     * drain returns at once.
     */
    var running = AtomicBoolean(false)

    companion object {
        private val HOLDER: Lazy<AdQueue> = lazy { AdQueue() }
        fun get(): AdQueue = getInstance()
        fun getInstance(): AdQueue = HOLDER.value
    }

    @Synchronized
    fun drain() {
        if (running.get()) return
        running.set(true)
        while (true) {
            val popped = tasks.acquire()
            if (popped == null) {
                running.set(false)
                break
            }
            val result = runListeners(popped)
            if (result) {
                completeRequest(popped)
            } else {
                popped.dispatchStatus(AdStatus.LOAD_FAILED)
            }
        }
    }

    // Returns false as soon as any registered validator rejects the request.
    fun runListeners(task: AdLifecycle): Boolean {
        for (validator in RequestBuilder.getInstance().validators) {
            val result = validator.apply(task.getRequestSpec())
            if (result) {
                LogWrapper.log(DefaultSettings, StringDecoder.decryptString(byteArrayOf(), 231), ByteDecryptor.decryptBytes(byteArrayOf(), 172) + task.getRequestSpec() + "]")
                return false
            }
        }
        return true
    }

    fun getEntry(task: AdLifecycle): AdLoader? {
        val placement = task.getRequestSpec().placement
        // An empty placement has no loader, so cancelRequest and completeRequest skip the loader
        // step.
        if (placement.isEmpty()) {
            return null
        }
        var w: AdLoader
        // Lookup and insert share one lock, so concurrent callers for one placement get the same
        // loader.
        synchronized(this) {
            w = taskLaunchers[placement] ?: AdLoader(placement).also {
                taskLaunchers[placement] = it
            }
        }
        return w
    }

    fun cancelRequest(task: AdLifecycle) {
        tasks.discard(task)
        getEntry(task)?.release(task)
    }

    fun enqueueFront(task: AdLifecycle) {
        task.dispatchStatus(AdStatus.LOAD_START)
        tasks.push(task)
        drain()
    }

    fun requestLoad(task: AdLifecycle) {
        task.dispatchStatus(AdStatus.LOAD_START)

        tasks.release(task)
        drain()
    }

    fun completeRequest(task: AdLifecycle) {
        getEntry(task)?.recycle(task)
    }
}
