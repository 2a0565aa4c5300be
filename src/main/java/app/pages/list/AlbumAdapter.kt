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

class AlbumAdapter(private val pageSource: Consumer<AdResult<AdRequest>>) : BaseItemHolder() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val mLayoutId = WidgetLayouts.albumItem
        val view = layoutInflater.inflate(mLayoutId, parent, false)
        return AlbumViewHolder(view)
    }

    inner class AlbumViewHolder(itemView: View) : ItemViewHolder<AlbumItemBinding>(itemView) {


        override fun getRootContainer() = binding.rootLayout
        override fun getListContainer() = binding.listLayout
        override fun getFlowContainer() = binding.flowLayout
        override fun getItemsSource() = pageSource

    }
}
