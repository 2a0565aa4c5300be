/*
 * Inflates the banner widget layout for each list cell and wraps it in a holder that maps the
 * layout's views onto the shared bind logic in ResultKt. The holder supplies the flow, title,
 * root, click, list and badge views. Caption, subtitle and image stay at the base class's null, so
 * bind skips them. Every holder reads the items consumer passed to this adapter.
 */
package app.pages.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.core.impl.ui.WidgetLayouts
import app.client.feature.main.databinding.BannerBinding

/**
 * Responsible for creating the cards exposed through the Banner layout hierarchy.
 */
internal class BannerAdapter(
    private val items: Consumer<AdResult<AdRequest>>
) : ResultKt() {

    /**
     * attachToRoot is false so that RecyclerView can add the inflated view to the parent itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        BannerViewHolder(inflater.inflate(WidgetLayouts.banner, parent, false))

    inner class BannerViewHolder(itemView: View) : ItemViewHolder<BannerBinding>(itemView) {

        override val flowContainer: ViewGroup
            get() = binding.flowLayout

        override val titleView: TextView
            get() = binding.titleText

        override val rootContainer: ViewGroup
            get() = binding.rootLayout

        override val clickTarget: View
            get() = binding.clickArea

        override val listContainer: ViewGroup
            get() = binding.listLayout

        override val badgeView: ImageView
            get() = binding.badgeImage

        override val itemsSource: Consumer<AdResult<AdRequest>>
            get() = items
    }
}
