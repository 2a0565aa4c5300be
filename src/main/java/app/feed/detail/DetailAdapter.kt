/*
 * Binds SessionInfo items into detail rows showing name, nickname and up to three tag images, then
 * passes the row's lazily built ViewSnapshot to the item's pending consumer.
 */
package app.feed.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoader
import app.session.model.SessionInfo
import app.session.model.ViewSnapshot
import com.android.bbctsuwm.zictsapple.R
import app.ui3.databinding.ItemDetailBinding
import com.example.app.ui.binding.BindingListAdapter

class DetailAdapter(val label: String) : BindingListAdapter<SessionInfo>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val item = inflater.inflate(R.layout.item_detail, parent, false);
        return ItemViewHolder(item);
    }

    inner class ItemViewHolder(item: View) : BindingViewHolder<SessionInfo, ItemDetailBinding>(item) {
        /**
         * Built once per holder, on first bind, over the three views; the label comes from the
         * enclosing adapter.
         */
        val snapshot: ViewSnapshot by lazy {
            val views = arrayListOf<View>(binding.nameView, binding.nicknameView, binding.tagsLayout);

            ViewSnapshot(label, item.rootView, views, ArrayList());
        }

        override fun bind(data: SessionInfo) {
            binding.nameView.text = data.name;
            binding.nicknameView.text = data.nickname;

            val tags = data.tags;
            // Null or empty tags hide the whole layout and load no images.
            if (tags.isNullOrEmpty()) {
                binding.tagsLayout.visibility = View.GONE;
            } else {
                binding.tagsLayout.visibility = View.VISIBLE;

                ImageLoader.getInstance().loadImage(binding.image1, tags[0]);
                // A missing second or third tag passes an empty string to the loader.
                ImageLoader.getInstance().loadImage(binding.image2, tags.getOrNull(1) ?: "");
                ImageLoader.getInstance().loadImage(binding.image3, tags.getOrNull(2) ?: "");
            }

            // Runs after the views are filled, so the consumer sees the current content; skipped
            // when pending is null.
            data.pending?.accept(snapshot);
        }
    }

}
