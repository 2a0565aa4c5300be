package app.feed.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTitleBinding
import app.session.model.SessionInfo
import app.session.model.ViewSnapshot
import app.core.impl.ui.WidgetLayouts
import com.example.app.ui.binding.BindingListAdapter

/**
 * Adapter for title rows showing a name, a code and a nickname. On bind, if the item carries
 * a pending consumer, the holder hands it a snapshot of its views.
 */
class TitleAdapter(private val category: String) :
    BindingListAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(WidgetLayouts.TITLE_ITEM, parent, false)
        return TitleHolder(view)
    }

    inner class TitleHolder(view: View) : BindingViewHolder<SessionInfo, ItemTitleBinding>(view) {
        private val snapshot by lazy {
            ViewSnapshot(
                category,
                view.rootView,
                arrayListOf(binding.nameText, binding.codeText, binding.nicknameText),
                arrayListOf(),
            )
        }

        override fun bind(item: SessionInfo) {
            binding.nameText.text = item.name
            binding.codeText.text = item.code
            binding.nicknameText.text = item.nickname
            item.pending?.accept(snapshot)
        }
    }
}
