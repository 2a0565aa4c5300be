/*
 * Binds RankItem rows into the list layout and wires up row clicks. convert sets the image, title
 * and description, then attaches a ListItemClickListener for the holder. On click, the listener
 * uses the holder's current layout position to make one MessageSender tracking call. It then
 * either sends a local broadcast whose action comes from ByteDecryptor, or navigates through
 * ARouter to a path from StringDecoder.
 */
package app.redpacket.adapter

import android.content.Intent
import android.view.View
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.messages.sender.MessageSender
import app.ranking.model.RankItem
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.core.runtime.AppRuntime
import app.redpacket.module.LayoutRes
import app.redpacket.module.ViewIds
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ListItemAdapter : BaseQuickAdapter<RankItem, BaseViewHolder>(LayoutRes.listItem) {

    override fun convert(holder: BaseViewHolder, item: RankItem) {
        // item.count is passed as the drawable resource id for the row image.
        holder.setImageResource(ViewIds.imageId, item.count)
        holder.setText(ViewIds.titleId, item.title)
        holder.setText(ViewIds.descriptionId, item.description)
        holder.itemView.setOnClickListener(ListItemClickListener(holder))
    }

    // Each row position records its click, then broadcasts an action or opens a route.
    class ListItemClickListener(private val holder: BaseViewHolder?) : View.OnClickListener {
        override fun onClick(v: View) {
            // Only positions 0 to 2 act, and any other position ignores the click. The holder must
            // be non-null, or the !! throws before anything is tracked.
            when (holder!!.layoutPosition) {
                0 -> {
                    // Tracking runs before the broadcast, so the click is recorded whether or not
                    // a receiver handles the action.
                    MessageSender.trackFirstEntryClick()
                    // LocalBroadcastManager delivers only to receivers registered with it inside
                    // this app process.
                    LocalBroadcastManager.getInstance(AppRuntime.AppContextHolder.context)
                        .sendBroadcast(Intent(ByteDecryptor.decryptBytes(byteArrayOf(), 173)))
                }

                1 -> {
                    MessageSender.trackSecondEntryClick()
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 146)).navigation()
                }

                2 -> {
                    MessageSender.trackThirdEntryClick()
                    LocalBroadcastManager.getInstance(AppRuntime.AppContextHolder.context)
                        .sendBroadcast(Intent(ByteDecryptor.decryptBytes(byteArrayOf(), 160)))
                }
            }
        }
    }
}
