/*
 * Inflates the list-item layout with view binding and lets the shared item binder reach its child
 * views through overridden getters. createRootView records the binding, so the getters return null
 * if they are called before it.
 */
package app.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.ad.display.AdDisplayInfo
import app.ui.binder.ItemViewBinder

import app.ui.databinding.ListItemBinding

class ListViewHolder : ItemViewBinder() {

    private var binding: ListItemBinding? = null

    override fun createRootView(
        context: Context,
        viewGroup: ViewGroup,
        adDisplayInfo: AdDisplayInfo
    ): View {
        return ListItemBinding.inflate(LayoutInflater.from(context), viewGroup, false).also {
            // Storing the binding before returning its root lets the getters below reach the views
            // of this same inflated row.
            binding = it
        }.root
    }

    override fun getTitleView(): TextView? {
        return binding?.titleView
    }

    override fun getSubtitleView(): TextView? {
        return binding?.subtitleView
    }

    override fun getActionView(): View? {
        return binding?.actionView
    }

    override fun getThumbnailView(): ImageView? {
        return binding?.thumbnailView
    }

    override fun getContainerView(): ViewGroup? {
        return binding?.containerView
    }

}
