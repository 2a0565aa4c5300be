/*
 * Creates card item holders from the page item layout. Each holder passes the card binding's root,
 * title, caption, list, flow, badge and click area views to the base ItemViewHolder. All holders
 * take their items from the adapter's single pageSource.
 */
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

class PageAdapter(private val pageSource: Consumer<AdResult<AdRequest>>) : ResultKt() {
    
    override fun onCreateViewHolder(parent: LayoutInflater, parentView: ViewGroup): RecyclerView.ViewHolder {
        val layoutId = WidgetLayouts.pageItem
        // attachToRoot is false because RecyclerView attaches item views itself; parentView only
        // supplies layout params.
        val view = parent.inflate(layoutId, parentView, false)
        return PageViewHolder(view)
    }

    inner class PageViewHolder(view: View) : ResultKt.ItemViewHolder<CardBinding>(view) {

        override val rootContainer get() = binding.rootLayout
        override val titleView get() = binding.titleText
        override val captionView get() = binding.captionText

        /**
         * Being inner lets every holder share the adapter's consumer instead of taking its own.
         */
        override val itemsSource get() = pageSource
        override val listContainer get() = binding.listLayout
        override val flowContainer get() = binding.flowLayout
        override val badgeView get() = binding.badgeImage
        override val clickTarget get() = binding.clickArea
    }
}
