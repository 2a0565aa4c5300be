/*
 * Shows a nullable list of CounterRecord rows in a RecyclerView, each with its key as the label
 * and an icon chosen by its checked flag. Taps are passed to one registered listener. setItems
 * swaps the list and redraws every row. Holders read the list through getItems when tapped, so a
 * tap always sees the current list, not the one present at bind time.
 */
package app.item.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.model5.CounterRecord
import app.navigation.router.setOnThrottledClick
import com.android.bbctsuwm.zictsapple.R
import common.image.loader.ImageLoader

class ClickableListAdapter(private var items: List<CounterRecord>?) :
        RecyclerView.Adapter<ClickableListAdapter.ItemViewHolder>() {

    /**
     * There is only one listener and it stays null until setOnItemClickListener is called, so taps
     * before that do nothing.
     */
    private var listener: OnItemClickListener? = null

    fun getItems(): List<CounterRecord>? {
        return items
    }

    fun setItems(newItems: List<CounterRecord>?) {
        items = newItems
        notifyDataSetChanged()
    }


    inner class ItemViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
        val label: AppCompatTextView = itemView.findViewById(R.id.label)

        init {
            itemView.setOnThrottledClick(this)
        }

        override fun onClick(v: View) {
            if (listener != null) {
                // The layout position indexes the current list, and a null list passes a null
                // item.
                val position = layoutPosition
                listener!!.onItemClick(v, position, getItems()?.get(position))
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_clickable, parent, false)
        return ItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items?.get(position)
        // Binding writes the row index back into the record, so the record carries its latest
        // displayed position.
        item?.position = position
        holder.label.text = item?.key
        if (item != null && item.checked) {
            ImageLoader.load(holder.icon, R.drawable.ic_done)
        } else {
            ImageLoader.load(holder.icon, R.drawable.ic_pending)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are shown.
        return items?.size ?: 0
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: CounterRecord?)
    }

    /**
     * Returns the icon of the row laid out at this position, or null when no ItemViewHolder is
     * there, for example when that row is not currently laid out.
     */
    fun getViewAtPosition(recyclerView: RecyclerView, position: Int): View? {
        val viewHolder = recyclerView.findViewHolderForLayoutPosition(position)
        return if (viewHolder is ItemViewHolder) {
            (viewHolder as ItemViewHolder).icon
        } else {
            null
        }
    }

}
