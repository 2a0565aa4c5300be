/*
 * Supplies the ad item layout to the ad renderer. createRootView inflates the item binding against
 * the given container without attaching it and returns its root. Each getter then returns one
 * child view from that binding. Because the binding is lateinit, calling any getter before
 * createRootView throws UninitializedPropertyAccessException.
 */
package app.ad.dialog.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.core.dialog.databinding.AdItemBinding
import app.ad.display.AdDisplayInfo
import app.ui.binder.ItemViewBinder

/**
 * 广告 ViewHolder
 * 定义广告视图结构和绑定逻辑
 */
class AdViewHolder : ItemViewBinder() {

    lateinit var binding: AdItemBinding

    override fun createRootView(context: Context, container: ViewGroup, adInfo: AdDisplayInfo): View {
        // attachToRoot is false, so the caller decides when to add the returned root to the
        // container.
        binding = AdItemBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun getTitleView(): TextView =
        binding.titleView

    override fun getSubtitleView(): TextView? =
        binding.subtitleView

    override fun getDescriptionView(): TextView? =
        binding.descriptionView

    override fun getActionView(): View? =
        binding.actionView

    override fun getThumbnailView(): ImageView? =
        binding.thumbnailView

    override fun getContainerView(): ViewGroup =
        binding.containerView
}
