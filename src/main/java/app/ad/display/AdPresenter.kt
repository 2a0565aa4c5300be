/*
 * Base for ad presenters: subclasses implement render, while bind stores the root view and status
 * callback used by notifyStatus. notifyStatus logs every status and passes it to the callback as
 * an AdResult carrying containerHost; CLOSE and ERROR first call release and hide the view.
 * containerHost must be set before notifyStatus runs, since it is lateinit.
 */
package app.ad.display

import android.view.View
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdPresenter {

    /** 绑定上下文宿主（container） */
    lateinit var containerHost: AdRequest

    /** 已绑定的根视图 */
    var view: View? = null
        private set

    /** 状态回调（由 Presenter 统一触发） */
    var callback: Consumer<AdResult<AdRequest>>? = null
        private set

    /** 运行时数据/配置 */
    lateinit var info: AdDisplayInfo

    /** 是否已关闭 */
    val closed = AtomicBoolean(false)
    val isClosed: Boolean
        get() = closed.get()


    /**
     * 渲染入口
     */
    abstract fun render()

    /**
     * 绑定视图与回调
     */
    fun bind(view: View, callback: Consumer<AdResult<AdRequest>>) {
        this.view = view
        this.callback = callback
    }

    fun notifyStatus(status: AdStatus, value: String) {
        LogWrapper.logError(
            ByteDecryptor.decrypt(byteArrayOf(), 43),
            StringDecoder.decode(byteArrayOf(), 32) + status + ByteDecryptor.decrypt(byteArrayOf(), 217) + value
        )

        // Read before release() nulls callback, so a CLOSE or ERROR status is still delivered to
        // the listener.
        val listener = callback
        when (status) {
            AdStatus.CLOSE, AdStatus.ERROR -> {
                // release() 会清空 view，先保留引用
                val boundView = view
                release()
                boundView?.visibility = View.GONE
            }
            else -> {}
        }
        listener?.accept(AdResult(containerHost, status, value))
    }

    /** 释放资源并标记为已关闭 */
    open fun release() {
        // Set before the references are cleared; being atomic, isClosed sees it across threads.
        closed.set(true)
        callback = null
        view = null
    }

    companion object {
        init {
            ByteDecryptor.decrypt(byteArrayOf(), 105)
        }
    }
}
