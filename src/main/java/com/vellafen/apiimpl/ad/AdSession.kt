package com.vellafen.apiimpl.ad

import ad.load.bridge.AdLoadTask
import ad.logger.impl.AdViewContainer
import app.ad.display.AdResult
import app.ad.request.AdDescriptor
import app.ad.request.AdRequest
import app.core.model.BiConsumer
import app.core.model.Consumer
import app.ui.host.ViewHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告会话：加载广告位，加载成功后把缓存的广告展示到宿主中，状态回调给 [originalCallback]；
 * 关闭或出错时结束会话。
 */
class AdSession(
    val target: AdRequest,
    val unitItem: AdDescriptor,
    val originalCallback: Consumer<AdResult<AdRequest>>,
) : AbstractSession() {

    private val container = AdViewContainer()
    private val closed = AtomicBoolean(false)
    private var task: AdLoadTask? = null

    override fun show(anchor: ViewHost): Boolean {
        if (closed.get() || task != null) return false
        this.anchor = anchor
        container.setAdView(anchor)
        anchor.attach(this)
        val loadTask = AdLoadTask(target, unitItem, BiConsumer { status, msg -> onStatus(status, msg) })
        task = loadTask
        loadTask.start()
        return true
    }

    private fun onStatus(status: AdStatus, msg: String) {
        if (closed.get()) return
        target.statusObserver?.onChanged(status)
        val loadTask = task ?: return
        when (status) {
            AdStatus.LOAD_SUCCESS -> {
                val ad = loadTask.ad
                if (ad == null || !ad.reportBidResult(target, container, loadTask)) {
                    loadTask.failWithReason(msg)
                    return
                }
            }
            AdStatus.CLOSE, AdStatus.ERROR, AdStatus.SHOW_FAILED -> {
                originalCallback.accept(AdResult(target, status, msg))
                close()
                return
            }
            else -> {}
        }
        status.toApiStatus()?.let { originalCallback.accept(AdResult(target, it, msg)) }
    }

    override fun close() {
        if (!closed.compareAndSet(false, true)) return
        task?.release()
        task = null
        container.release()
    }
}
