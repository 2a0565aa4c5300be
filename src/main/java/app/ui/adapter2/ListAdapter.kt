/*
 * Binds ListItemState rows into the fingerprint layout: a check icon that reflects the selection
 * flag, a money label, and a coins label scaled down by 10000. Taps on item_container are reported
 * through the adapter's child-click listener.
 */
package app.ui.adapter2

import com.android.bbctsuwm.zictsapple.R
import app.base.resources.databinding.FingerprintBinding
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.list.model.ListItemState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ListAdapter : BaseQuickAdapter<ListItemState, BaseDataBindingHolder<FingerprintBinding>>(layoutResId = R.layout.fingerprint) {
    init {
        addChildClickViewIds(R.id.item_container)
    }

    override fun convert(holder: BaseDataBindingHolder<FingerprintBinding>, item: ListItemState) {
        // The icon is set in both branches because recycled holders keep the previous row's image.
        if (item.selected) holder.dataBinding?.ivCheck?.setImageResource(R.drawable.ic_chk_selected) else holder.dataBinding?.ivCheck?.setImageResource(R.drawable.ic_chk_fg)
        holder.dataBinding?.tvMoney?.text = item.item?.money ?: StringDecoder.decryptBytes(byteArrayOf(), 121)
        // Integer division truncates, so "25000" shows 2. Null or non-numeric coins show 0, placed
        // between two decoded strings.
        holder.dataBinding?.tvCoins?.text = StringBuilder(ByteDecryptor.decryptBytes(byteArrayOf(), 20)).append(item.item?.coins?.toIntOrNull()?.div(10000) ?: 0).append(StringDecoder.decryptBytes(byteArrayOf(), 3)).toString()
    }
}
