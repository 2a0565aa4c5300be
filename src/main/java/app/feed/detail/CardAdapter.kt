package app.feed.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardBinding
import app.image.loader.ImageLoader
import app.session.model.SessionInfo
import app.session.model.ViewSnapshot
import app.core.impl.ui.WidgetLayouts
import com.example.app.ui.binding.BindingListAdapter

/**
 * Adapter for cards showing a name, a nickname and an avatar. On bind, if the item carries
 * a pending consumer, the holder hands it a snapshot of its views.
 */
class CardAdapter(private val category: String) :
    BindingListAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(WidgetLayouts.CARD_ITEM, parent, false)
        return CardHolder(view)
    }

    inner class CardHolder(view: View) : BindingViewHolder<SessionInfo, ItemCardBinding>(view) {
        private val snapshot by lazy {
            ViewSnapshot(
                category,
                view.rootView,
                arrayListOf(binding.nameText, binding.nicknameText, binding.avatar),
                arrayListOf(),
            )
        }

        override fun bind(item: SessionInfo) {
            binding.nameText.text = item.name
            binding.nicknameText.text = item.nickname
            // The first tag holds the avatar URL; no tags means an empty URL.
            val avatarUrl = item.tags?.firstOrNull().orEmpty()
            ImageLoader.getInstance().loadImage(binding.avatar, avatarUrl)
            item.pending?.accept(snapshot)
        }
    }
}
