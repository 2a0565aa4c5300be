/*
 * Builds the banner layout for ItemViewBinder: createRootView inflates BannerBinding and keeps it,
 * and each getter hands back one of its child views. createRootView must run before any getter,
 * since binding is lateinit.
 */
package app.ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.ad.databinding.BannerBinding
import app.ui.binder.ItemViewBinder
import app.ad.display.AdDisplayInfo

class BannerViewFactory : ItemViewBinder() {

    lateinit var binding: BannerBinding

    override fun createRootView(context: Context, parent: ViewGroup, data: AdDisplayInfo): View {
        // Passing false keeps the view out of parent here; parent only supplies layout params.
        binding = BannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getTitleView(): TextView {
        return binding.title
    }

    override fun getSubtitleView(): TextView {
        return binding.subtitle
    }

    override fun getActionView(): View {
        return binding.action
    }

    override fun getThumbnailView(): ImageView {
        return binding.thumbnail
    }
    
    override fun getContainerView(): ViewGroup {
        return binding.container
    }
}
