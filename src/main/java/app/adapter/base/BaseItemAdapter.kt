/*
 * Inflates a fixed layout into a holder, attaches the stored click and long-click listeners to the
 * item view and to child views found by id, and hands binding to the holder. Listeners are
 * attached only in onCreateViewHolder, so they must be registered before holders are created;
 * earlier holders keep what they had. Each wrapper keeps its holder and reads the adapter position
 * only when the event fires.
 */
package app.adapter.base

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ui.common.util.findView
import app.adapter.binding.BaseViewHolder2
import app.adapter.listener.OnItemChildClickListener
import app.adapter.listener.OnItemChildLongClickListener
import app.adapter.listener.OnItemClickListener
import app.adapter.listener.OnItemLongClickListener
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.drakeet.multitype.ItemViewBinder

/**
 * 按布局创建 ViewHolder，并为 item 及其子控件绑定点击、长按事件
 */
abstract class BaseItemAdapter<T, VH: BaseViewHolder2<T>>(val layoutRes: Int)
    :ItemViewBinder<T, VH>() {

    /**
     * item 长按事件
     */
    private var itemLongClickListener: OnItemLongClickListener? = null

    /**
     * item 子控件长按事件
     */
    private var childLongClickListener: OnItemChildLongClickListener? = null

    /**
     * item 子控件点击事件
     */
    private var childClickListener: OnItemChildClickListener? = null

    /**
     * item 点击事件
     */
    private var itemClickListener: OnItemClickListener? = null

    /**
     * 需要绑定点击、长按事件的子控件 id
     */
    private val childClickIds = linkedSetOf<Int>()
    /**
     * This only affects holders created after the call, because listeners are attached from
     * onCreateViewHolder.
     */
    fun setOnItemClickListener(listener: OnItemClickListener){
        itemClickListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        Log.i(StringDecoder.decode(byteArrayOf(), 9)
            , ByteDecryptor.decryptBytes(byteArrayOf(), 187)
        )
        // With attachToRoot set to false, RecyclerView adds the view itself, while the parent
        // still supplies layout params.
        val vh = createViewHolder(inflater.inflate(layoutRes, parent, false))
        attachListeners(vh)
        return vh
    }

    /**
     * Subclasses wrap the already inflated row view, and listeners are attached to the returned
     * holder afterwards.
     */
    abstract fun createViewHolder(view: View): VH

    /**
     * The callback's result goes back to the View, so true marks the long press as consumed. The
     * position may be RecyclerView.NO_POSITION, for example after the item was removed.
     */
    class ItemLongClickListener(
        private val listener: OnItemLongClickListener,
        private val adapter: BaseItemAdapter<*, *>,
        private val holder: BaseViewHolder2<*>): View.OnLongClickListener{
        override fun onLongClick(v: View): Boolean {
            return listener.onItemLongClick(
                adapter.adapter,
                v,holder.adapterPosition
            )
        }
    }

    /**
     * This fires from a child view found by id, and that child is passed on as v.
     */
    class ChildLongClickListener(
        private val listener: OnItemChildLongClickListener,
        private val adapter: BaseItemAdapter<*, *>,
        private val holder: BaseViewHolder2<*>): View.OnLongClickListener{
        override fun onLongClick(v: View): Boolean {
            return listener.onItemChildLongClick(
                adapter.adapter,
                v,holder.adapterPosition
            )
        }
    }

    /**
     * 为 item 及 [childClickIds] 中能找到的子控件设置已注册的监听
     */
    @Suppress("NAME_SHADOWING")
    fun attachListeners(holder: VH){
        // Each id is looked up in this holder's view, and ids that are not found are skipped.
        // Found views are made clickable first.
        childClickListener?.let {
                c ->
            for (id in childClickIds){
                findView<View>(holder.itemView, id)?.apply {
                    if (!isClickable) isClickable = true
                    setOnClickListener(ChildClickListener(c,this@BaseItemAdapter,holder))
                }
            }
        }
        childLongClickListener?.let {
                c ->
            for (id in childClickIds){
                findView<View>(holder.itemView, id)?.apply {
                    if (!isClickable) isClickable = true
                    setOnLongClickListener(ChildLongClickListener(c,this@BaseItemAdapter,holder))
                }
            }
        }
        // Item-level listeners go on the root itemView and replace any listener of the same kind
        // already set there.
        itemClickListener?.let {
                c -> holder.itemView.setOnClickListener(
            ItemClickListener(c,this@BaseItemAdapter,holder)
        )
        }
        itemLongClickListener?.let {
                c -> holder.itemView.setOnLongClickListener(
            ItemLongClickListener(c,this@BaseItemAdapter,holder)
        )
        }
    }

    /**
     * The position is read at click time rather than at creation, so moves after the holder was
     * built are reflected.
     */
    class ItemClickListener(
        private val listener: OnItemClickListener,
        private val adapter: BaseItemAdapter<*, *>,
        private val holder: BaseViewHolder2<*>): View.OnClickListener{
        override fun onClick(v: View) {
            listener.onItemClick(
                adapter.adapter,
                v,holder.adapterPosition
            )
        }
    }

    class ChildClickListener(
        private val listener: OnItemChildClickListener,
        private val adapter: BaseItemAdapter<*, *>,
        private val holder: BaseViewHolder2<*>): View.OnClickListener{
        override fun onClick(v: View) {
            listener.onItemChildClick(
                adapter.adapter,
                v,holder.adapterPosition
            )
        }
    }

    /**
     * Listeners are not rebound on bind, because the wrappers look up the position when the event
     * happens.
     */
    override fun onBindViewHolder(holder: VH, item: T) {
        holder.bind(item)
    }

}
