/*
 * Renders PhraseProgress entries as rows with an icon and an optional title, choosing what to show
 * from the entry's phrase, isCorrect and note. setItems replaces the list and redraws all rows,
 * and a null list yields zero rows. Binding stores each row's index into the entry's position
 * field.
 */
package app.item.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.model5.PhraseProgress
import com.android.bbctsuwm.zictsapple.R
import common.image.loader.ImageLoader

class TitledListAdapter(private var items: List<PhraseProgress>?) :
        RecyclerView.Adapter<TitledListAdapter.TitleViewHolder>() {


    fun setItems(newItems: List<PhraseProgress>?) {
        items = newItems
        notifyDataSetChanged()
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.title_icon)
        val title: AppCompatTextView = itemView.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_titled, parent, false)
        return TitleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val item: PhraseProgress?
        item = items?.get(position)
        // A null entry keeps the icon visible without loading a new image and hides the title.
        if (item == null) {
            holder.icon.visibility = View.VISIBLE
            holder.title.visibility = View.GONE
            return
        }
        item!!.position = position
        // A null or empty phrase hides both views, leaving the row blank.
        if (TextUtils.isEmpty(item!!.phrase)) {
            holder.icon.visibility = View.GONE
            holder.title.visibility = View.GONE
            return
        }
        // Every branch sets both views' visibility, so a recycled holder never keeps state from an
        // earlier row.
        holder.icon.visibility = View.VISIBLE
        // Correct entries show the completed icon, and their note becomes the title only when it
        // is non-empty.
        if (item!!.isCorrect) {
            ImageLoader.load(holder.icon, R.drawable.ic_completed)
            if (!TextUtils.isEmpty(item!!.note)) {
                holder.title.visibility = View.VISIBLE
                holder.title.text = item!!.note
            } else {
                holder.title.visibility = View.GONE
            }
        } else {
            // Incorrect entries show the phrase itself as the title, next to the locked icon.
            holder.title.visibility = View.VISIBLE
            holder.title.text = item!!.phrase
            ImageLoader.load(holder.icon, R.drawable.ic_locked)
        }
    }
}
