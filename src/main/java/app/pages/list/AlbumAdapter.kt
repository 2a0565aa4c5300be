/*
 * Inflates the album item layout for each view holder and passes the root, list and flow
 * containers from its binding to the base ItemViewHolder. Every holder reads items from the single
 * pageSource consumer handed to the adapter.
 */
package app.pages.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.databinding.AlbumItemBinding
import app.core.impl.ui.WidgetLayouts

class AlbumAdapter(private val pageSource: Consumer<AdResult<AdRequest>>) : ResultKt() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val mLayoutId = WidgetLayouts.albumItem
        // attachToRoot is false so RecyclerView adds the view itself while parent still supplies
        // layout params.
        val view = layoutInflater.inflate(mLayoutId, parent, false)
        return AlbumViewHolder(view)
    }

    inner class AlbumViewHolder(itemView: View) : ItemViewHolder<AlbumItemBinding>(itemView) {


        override val rootContainer get() = binding.rootLayout
        override val listContainer get() = binding.listLayout
        override val flowContainer get() = binding.flowLayout
        /**
         * The holder is inner so it can return the adapter's pageSource here.
         */
        override val itemsSource get() = pageSource

    }
}
