/*
 * Inflates the footer widget layout for each list cell and wraps it in a holder that maps the
 * layout's views onto the shared bind logic in ResultKt. Unlike the banner holder, it also
 * supplies a caption view, so bind writes the info's subtitle there. Subtitle and image views stay
 * null and are skipped. Every holder reads the items consumer passed to this adapter.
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
import app.client.feature.main.databinding.FooterBinding

/**
 * Responsible for creating the cards exposed through the Footer layout hierarchy.
 */
internal class CardAdapter(
    private val items: Consumer<AdResult<AdRequest>>
) : ResultKt() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        CardViewHolder(inflater.inflate(WidgetLayouts.footer, parent, false))

    inner class CardViewHolder(itemView: View) : ItemViewHolder<FooterBinding>(itemView) {

        override val flowContainer: ViewGroup
            get() = binding.flowLayout

        // In bind this view receives info.subtitle, not info.description.
        override val captionView: TextView
            get() = binding.captionText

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
