/*
 * Shows SessionInfo items as thread rows with a name, a nickname and the first tag loaded as an
 * image. Each holder keeps one ViewSnapshot of its row, built with the adapter's title. On bind,
 * the holder hands that snapshot to the item's pending callback, if the item has one.
 */
package app.feed.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.session.model.SessionInfo
import app.session.model.ViewSnapshot
import app.image.loader.ImageLoader
import com.example.app.ui.binding.BindingListAdapter
import app.core.impl.ui.WidgetLayouts
import app.client.feature.feed.databinding.ThreadItemBinding

class SingleImageAdapter(private val title: String) : BindingListAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated without attaching, because RecyclerView adds it itself.
        val itemView = inflater.inflate(WidgetLayouts.threadItem, parent, false)
        return ThreadItemViewHolder(itemView)
    }

    inner class ThreadItemViewHolder(view: View): BindingListAdapter.BindingViewHolder<SessionInfo, ThreadItemBinding>(view) {
        /**
         * Built on first use and reused for every later item this holder binds, since the holder's
         * views stay the same.
         */
        val content: ViewSnapshot by lazy {
            ViewSnapshot(
                title,
                view.rootView,
                arrayListOf(
                    binding.nameView,
                    binding.imageView,
                    binding.nicknameView
                ),
                arrayListOf()
            )
        }
        override fun bind(data: SessionInfo) {
            binding.nameView.text = data.name
            binding.nicknameView.text = data.nickname
            // The first tag is the image url; null or empty tags pass an empty url.
            val url = data.tags?.takeIf { it.isNotEmpty() }?.get(0) ?: ""
            ImageLoader.getInstance().loadImage(binding.imageView, url)
            // Runs only when the item has a pending consumer, which receives the snapshot after
            // the row's texts and image are set.
            data.pending
                ?.accept(
                    content
                )
        }
    }

}
