/*
 * Supplies the child views of an inflated banner item layout to the ItemViewBinder base class.
 * createRootView inflates the binding, and each getter then returns one of its views.
 */
package app.ad.switchmap.primary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.startup.ad.ItemBannerBinding
import app.ad.display.AdDisplayInfo
import app.ui.binder.ItemViewBinder

class BannerViewHolder : ItemViewBinder() {
    /**
     * Assigned only in createRootView, so any getter called before that throws because the
     * lateinit property is uninitialized.
     */
    lateinit var binding: ItemBannerBinding

    override fun getContainerView(): ViewGroup = binding.containerView

    override fun getIconView(): ImageView? = binding.iconView

    override fun getTitleView(): TextView = binding.titleView
    override fun getSubtitleView(): TextView? = binding.subtitleView
    override fun getDescriptionView(): TextView? = binding.descriptionView

    override fun getActionView(): View? = binding.actionView

    override fun getThumbnailView(): ImageView? = binding.thumbnailView

    override fun createRootView(
        context: Context,
        parent: ViewGroup,
        appItem: AdDisplayInfo,
    ): View {
        // Inflate the banner item layout
        val inflater = LayoutInflater.from(context)
        // Passing false for attachToRoot uses the parent only for layout params, so the returned
        // root is not yet added to it.
        binding = ItemBannerBinding.inflate(inflater, parent, false)
        return binding.root
    }
}
