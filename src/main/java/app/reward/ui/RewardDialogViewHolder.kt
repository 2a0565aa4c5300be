/*
 * Gives an item binder the title, description, action, thumbnail and container views of an
 * inflated reward layout. createRootView must run before any getter, because each getter reads the
 * lateinit binding, and reading it before it is set throws.
 */
package app.reward.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.binder.ItemViewBinder
import app.ad.display.AdDisplayInfo
import app.reward.main.gold.databinding.RewardViewBinding

class RewardDialogViewHolder : ItemViewBinder() {

    lateinit var binding: RewardViewBinding

    override fun getTitleView(): TextView {
        return binding.title
    }

    override fun getDescriptionView(): TextView {
        return binding.description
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

    override fun createRootView(context: Context, viewGroup: ViewGroup, info: AdDisplayInfo): View {
        // With attachToRoot false, the root is not added to viewGroup here; viewGroup only
        // supplies its layout params.
        binding = RewardViewBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return binding.root
    }
}
