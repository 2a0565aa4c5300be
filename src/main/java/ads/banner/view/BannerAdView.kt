/*
 * Supplies an ItemViewBinder with the views of an inflated FingerprintBinding layout:
 * createRootView inflates it, sets the title colour and returns its root, and the four getters
 * then hand out child views of that same binding.
 */
package ads.banner.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.binder.ItemViewBinder
import app.ad.display.AdDisplayInfo
import app.core.ui.databinding.FingerprintBinding
import app.res.ids2.SingleResIdAlt
import org.jetbrains.anko.textColorResource

class BannerAdView : ItemViewBinder() {
    /**
     * Set only by createRootView, so calling any getter first throws
     * UninitializedPropertyAccessException, and each later createRootView call replaces it.
     */
    lateinit var binding: FingerprintBinding

    override fun createRootView(context: Context, parent: ViewGroup, item: AdDisplayInfo): View {
        binding = FingerprintBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.titleView.textColorResource = SingleResIdAlt.bannerTitleColor
        return binding.root
    }

    override fun getTitleView(): TextView {
        return binding.titleView
    }

    override fun getThumbnailView(): ImageView {
        return binding.thumbnailView
    }

    override fun getIconView(): ImageView {
        return binding.iconView
    }

    override fun getActionView(): View {
        return binding.actionView
    }
}
