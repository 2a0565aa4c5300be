/*
 * Shows one Transaction per row in a MultiType list. onCreateViewHolder inflates the row,
 * ViewHolder looks up its three text views once, and onBindViewHolder copies the item's date,
 * amount and desc into them on every bind.
 */
package app.ui.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.request.params.Transaction
import com.android.bbctsuwm.zictsapple.R
import com.drakeet.multitype.ItemViewBinder

/**
 * A row of the withdrawal history: date, amount and description.
 */
class ItemDelegate : ItemViewBinder<Transaction, ItemDelegate.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_withdraw_his, parent, false))

    /**
     * Every field is overwritten on each bind, so a recycled row shows nothing from its previous
     * item.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Transaction) {
        holder.dateText.text = item.date
        holder.amountText.text = item.amount
        holder.descText.text = item.desc
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so rebinding a recycled row skips findViewById.
         */
        val dateText: TextView = view.findViewById(R.id.tv_his_date)
        val amountText: TextView = view.findViewById(R.id.tv_his_amount)
        val descText: TextView = view.findViewById(R.id.tv_his_desc)
    }
}
