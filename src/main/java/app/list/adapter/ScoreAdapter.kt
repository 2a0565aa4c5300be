/*
 * Binds each Span to a task row. The row gets a progress line built from startOffset, a decoded
 * piece, endOffset and level, with the part after a marker coloured by completion. It also gets an
 * action button whose look and enabled state follow flagged and completion, an icon, and a reward
 * label. Every item uses the same row layout. The init block registers the action button so its
 * clicks reach the adapter's child-click listener.
 */
package app.list.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.main.core.task.TaskColors
import app.main.core.task.TaskDrawables
import app.main.core.task.TaskIds
import app.main.core.task.TaskLayout
import app.scheduling.config.Span
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ScoreAdapter(data: MutableList<Span>) : BaseQuickAdapter<Span, BaseViewHolder>(
    TaskLayout.itemTask, data) {
    override fun convert(holder: BaseViewHolder, item: Span) {
        // endOffset is compared with level; equality selects the complete colour and the done
        // button below.
        val current = item.endOffset
        val total = item.level
        // With startOffset 2, endOffset 3 and level 5, the text is 2, then the decoded piece, then
        // 3/5.
        val bytes = StringBuilder().append(item.startOffset).append(StringDecoder.decodeString(byteArrayOf(), 159)).append(current).append("/").append(total).toString()
        val ss = SpannableString(bytes)
        // Colour the progress part that follows the separator
        if (current == total) {
            // Colouring runs from just past the first match to the end; if the decoded text is
            // absent, indexOf gives -1 and the whole line is coloured.
            val index = bytes.indexOf(ByteDecryptor.decryptBytes(byteArrayOf(), 128))
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, TaskColors.completeColor)), index + 1, bytes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Same span range as above, with the in-progress colour and its own decoded marker.
            val index = bytes.indexOf(StringDecoder.decodeString(byteArrayOf(), 170))
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, TaskColors.progressColor)), index + 1, bytes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.setText(TaskIds.progressText, ss)
        // Flagged items always get an enabled button; all unflagged rows are disabled, so the
        // registered click fires only for flagged items.
        if (item.flagged) {
            holder.setBackgroundResource(TaskIds.actionButton, TaskDrawables.buttonActive)
                .setText(TaskIds.actionButton, ByteDecryptor.decryptBytes(byteArrayOf(), 201))
                .setEnabled(TaskIds.actionButton, true)
        } else {
            if (current == total) {
                holder.setBackgroundResource(TaskIds.actionButton, TaskDrawables.buttonDone)
                    .setText(TaskIds.actionButton, StringDecoder.decodeString(byteArrayOf(), 87))
                    .setEnabled(TaskIds.actionButton, false)
            } else {
                holder.setBackgroundResource(TaskIds.actionButton, TaskDrawables.buttonActive)
                    .setText(TaskIds.actionButton, StringDecoder.decodeString(byteArrayOf(), 209))
                    .setEnabled(TaskIds.actionButton, false)
            }
        }
        // Only startOffset exactly 1 gets the special icon; any other value uses the normal one.
        if (item.startOffset == 1) {
            holder.setImageResource(TaskIds.iconImage, TaskDrawables.iconSpecial)
        } else {
            holder.setImageResource(TaskIds.iconImage, TaskDrawables.iconNormal)
        }
        // Level sits between two decoded pieces, so level 5 gives the first piece, 5, then the
        // second.
        holder.setText(TaskIds.rewardText, StringDecoder.decodeString(byteArrayOf(), 112) + item.level + StringDecoder.decodeString(byteArrayOf(), 213))
    }

    init {
        // Without this, taps on the action button would not reach the child-click listener.
        addChildClickViewIds(TaskIds.actionButton)
    }
}
