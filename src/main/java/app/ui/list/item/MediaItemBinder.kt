/*
 * Shows MediaItem rows in a RecyclerView. A holder is created from the item_media layout and looks
 * up its artwork and title views once, and each bind fills those views from the item.
 */
package app.ui.list.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.startup.LayoutId
import app.startup.ResIds
import app.media.db.MediaItem
import com.drakeet.multitype.ItemViewBinder

class MediaItemBinder : ItemViewBinder<MediaItem, MediaItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        return ViewHolder(inflater.inflate(LayoutId.item_media, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MediaItem) {
        holder.apply {
            artwork.setImageDrawable(item.artwork)
            title.text = item.uri
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val artwork: ImageView = view.findViewById(ResIds.media_artwork)
        val title: TextView = view.findViewById(ResIds.media_title)
    }
}
