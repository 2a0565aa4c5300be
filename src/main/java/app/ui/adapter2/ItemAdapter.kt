/*
 * Binds each withdrawal history item to a row of the item_withdraw_history layout by filling in
 * its date, amount and description text. The adapter calls convert once for each row it binds. The
 * description then sets the row's text color by matching one of three decoded strings, and each
 * string has its own parsed color.
 */
package app.ui.adapter2

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.game.reward.WithdrawResponse
import app.res.values.Layouts
import app.res.values.ViewIds

class ItemAdapter : BaseQuickAdapter<WithdrawResponse.WithdrawHistoryItem, BaseViewHolder>(Layouts.item_withdraw_history) {
    override fun convert(holder: BaseViewHolder, item: WithdrawResponse.WithdrawHistoryItem) {
        val context = holder.getView<TextView>(ViewIds.tv_desc)
        holder.setText(ViewIds.tv_date, item.date)
        holder.setText(ViewIds.tv_amount, item.amount)

        context.text = item.desc
        // The description text is colored according to its value
        when (item.desc) {
            // The when block compares item.desc against each decoded string in order, and the
            // first match sets the color. A description that matches none of them gets no
            // setTextColor call here.
            StringDecoder.decryptBytes(byteArrayOf(), 120) -> {
                context.setTextColor(Color.parseColor(StringDecoder.decryptBytes(byteArrayOf(), 83)))
            }
            StringDecoder.decryptBytes(byteArrayOf(), 151) -> {
                context.setTextColor(Color.parseColor(ByteDecryptor.decryptBytes(byteArrayOf(), 123)))
            }
            ByteDecryptor.decryptBytes(byteArrayOf(), 66) -> {
                context.setTextColor(Color.parseColor(StringDecoder.decryptBytes(byteArrayOf(), 112)))
            }
        }
    }
}
