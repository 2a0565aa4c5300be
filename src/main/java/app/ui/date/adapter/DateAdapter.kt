/*
 * Shows each TimedEntry as a row whose tv_time text is its timestamp, formatted by a lazily built
 * SimpleDateFormat.
 */
package app.ui.date.adapter

import com.android.bbctsuwm.zictsapple.R
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.model.list.TimedItemList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat

class DateAdapter: BaseQuickAdapter<TimedItemList.TimedEntry, BaseViewHolder>(
    R.layout.s_classification_tilte_item) {
    /**
     * Created on first use; if construction throws, it stays null and convert passes null text.
     */
    val dateFormat by lazy {
        try { SimpleDateFormat(StringDecoder.decryptString(byteArrayOf(), 4)) } catch (e: Exception) { null }
    }
    override fun convert(helper: BaseViewHolder, item: TimedItemList.TimedEntry) {
        helper.setText(R.id.tv_time, dateFormat?.format(item.timestamp))
    }
}
