/*
 * Shows each Slot in a data-binding row: its 1-based list position and its value formatted as a
 * date. One formatter built at construction serves every row.
 */
package app.ui.adapter.multi

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.adapter.ItemRes
import app.ui.adapter.entity.ItemGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import java.text.SimpleDateFormat
import app.ui.adapter.databinding.ItemBinding

class DatedItemAdapter :
    BaseQuickAdapter<
            ItemGroup.Bucket.Slot,
            BaseDataBindingHolder<ItemBinding>
            >(ItemRes.LAYOUT_DATED) {

    /**
     * Built with the default locale, and reused for each bind.
     */
    val dateFormat = SimpleDateFormat(ByteDecryptor.decrypt(byteArrayOf(), 223))

    override fun convert(
        holder: BaseDataBindingHolder<ItemBinding>,
        item: ItemGroup.Bucket.Slot
    ){
        // When the holder has no binding, the row is left unfilled.
        val binding = holder.dataBinding ?: return

        // Adds 1 to the zero-based position, so the first row shows 1.
        binding.index.text = ByteDecryptor.decrypt(byteArrayOf(), 70) + (holder.adapterPosition + 1) +
                StringDecoder.decode(byteArrayOf(), 62)
        // DateFormat accepts a Number and reads it as epoch milliseconds.
        binding.date.text = dateFormat.format(item.value)
    }
}
