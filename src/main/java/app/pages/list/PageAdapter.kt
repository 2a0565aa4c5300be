package app.pages.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.databinding.CardBinding
import app.core.impl.ui.WidgetLayouts

class PageAdapter(private val pageSource: Consumer<AdResult<AdRequest>>) : BaseItemHolder() {
    
    override fun onCreateViewHolder(parent: LayoutInflater, parentView: ViewGroup): RecyclerView.ViewHolder {
        val layoutId = WidgetLayouts.pageItem
        val view = parent.inflate(layoutId, parentView, false)
        return PageViewHolder(view)
    }

    inner class PageViewHolder(view: View) : BaseItemHolder.ItemViewHolder<CardBinding>(view) {

        override fun getRootContainer() = binding.rootLayout
        override fun getTitleView() = binding.titleText
        override fun getCaptionView() = binding.captionText

        override fun getItemsSource() = pageSource
        override fun getListContainer() = binding.listLayout
        override fun getFlowContainer() = binding.flowLayout
        override fun getBadgeView() = binding.badgeImage
        override fun getClickTarget() = binding.clickArea
    }
}
