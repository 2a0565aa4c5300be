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
        binding = AdItemBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override val titleView: TextView
        get() = binding.titleView

    override val subtitleView: TextView?
        get() = binding.subtitleView

    override val descriptionView: TextView?
        get() = binding.descriptionView

    override val actionView: View?
        get() = binding.actionView

    override val thumbnailView: ImageView?
        get() = binding.thumbnailView

    override val containerView: ViewGroup
        get() = binding.containerView
}
