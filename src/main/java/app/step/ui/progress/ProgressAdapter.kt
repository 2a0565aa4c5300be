/*
 * Binds each StepRecord to a row showing its formatted date and a vertical progress bar, and
 * colors both according to whether the record is completed.
 */
package app.step.ui.progress

import android.util.Log
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.step.StepColors
import app.step.StepIds
import app.step.StepLayouts
import app.step.model.StepRecord
import app.sticky.animation.DateFormatUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.walk_run.module_step.view.VerticalProgress

class ProgressAdapter : BaseQuickAdapter<StepRecord, BaseViewHolder>(StepLayouts.itemProgress) {
    override fun convert(holder: BaseViewHolder, item: StepRecord) {
        holder.setText(StepIds.dateText, DateFormatUtil.formatDate(item.time, ByteDecryptor.decryptBytes(byteArrayOf(), 82)))
        val mProgressView: VerticalProgress = holder.getView(StepIds.progressBar)
        // Percentage of target reached, e.g. 4500 of 6000 steps gives 75.0; values above 100 are
        // not capped here.
        val p = item.steps.toFloat() / item.target.toFloat() * 100
        Log.i(StringDecoder.decode(byteArrayOf(), 47), ByteDecryptor.decryptBytes(byteArrayOf(), 63) + p)
        if (item.completed) {
            holder.setTextColorRes(StepIds.dateText, StepColors.completedColor)
            // toInt truncates toward zero, so 66.7 becomes 66; completed records use the completed
            // color for both text and bar.
            mProgressView.setProgress(p.toInt(), StepColors.completedColor)
        } else {
            // Incomplete records use the pending color for both.
            holder.setTextColorRes(StepIds.dateText, StepColors.pendingColor)
            mProgressView.setProgress(p.toInt(), StepColors.pendingColor)
        }
    }

}
