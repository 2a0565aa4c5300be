/*
 * Holds the bind logic shared by the list's ad cell holders: each concrete holder only maps its
 * layout's views, and bind fills whichever are non-null from the presenter's display info. A
 * closed presenter hides the flow container and stops there. Otherwise the info's view is moved
 * into the root container, and the texts, image, badge and click are set. Rendering waits until
 * the list container is attached to a window, and the waiting listener is kept so the next bind on
 * a recycled holder can drop it. Last, the presenter is bound to the flow container and items
 * consumer.
 */
package app.pages.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ad.display.AdDisplayInfo
import app.ad.display.AdPresenter
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.image.loader.ImageLoader
import com.example.app.ui.binding.BindingListAdapter
import app.core.model.Consumer
import lib.compat.view.ViewAttachHelper

abstract class ResultKt : BindingListAdapter<AdPresenter>() {

    abstract class ItemViewHolder<DB : ViewDataBinding>(view: View) : BindingListAdapter.BindingViewHolder<AdPresenter, DB>(view) {

        abstract val flowContainer: ViewGroup?

        open val captionView: TextView?
            get() = null

        open val titleView: TextView?
            get() = null

        open val subtitleView: TextView?
            get() = null

        open val imageView: ImageView?
            get() = null

        open val badgeView: ImageView?
            get() = null

        abstract val rootContainer: ViewGroup?

        open val clickTarget: View?
            get() = null

        abstract val listContainer: ViewGroup?

        abstract val itemsSource: Consumer<AdResult<AdRequest>>?

        // Listener still waiting for the list container's attach from the last bind, if any.
        private var pendingAttach: View.OnAttachStateChangeListener? = null

        // Views handed to the info's views provider once the list container is attached.
        private val views: MutableList<View> by lazy {
            // Built once per holder on first use and reused by later binds, in the order root,
            // title, subtitle, caption, image, badge with nulls skipped; a banner holder gets
            // root, title and badge.
            val list = mutableListOf<View>()
            rootContainer?.let { list.add(it) }
            titleView?.let { list.add(it) }
            subtitleView?.let { list.add(it) }
            captionView?.let { list.add(it) }
            imageView?.let { list.add(it) }
            badgeView?.let { list.add(it) }
            list
        }

        override fun bind(presenter: AdPresenter) {
            val info = presenter.info
            // Drops a listener from an earlier bind that never saw an attach, so it cannot render
            // an old presenter; this runs before the closed check, so closed cells clear it too.
            pendingAttach?.let { listContainer?.removeOnAttachStateChangeListener(it) }
            if (presenter.isClosed) {
                flowContainer?.visibility = View.GONE
                return
            }
            flowContainer?.visibility = View.VISIBLE
            rootContainer?.let { container ->
                container.removeAllViews()
                (info.view.parent as? ViewGroup)?.removeAllViews()
                container.addView(info.view)
            }
            titleView?.text = info.title
            subtitleView?.text = info.description
            captionView?.text = info.subtitle
            imageView?.let {
                ImageLoader.getInstance().loadImageDefault(it, info.actionText)
            }
            badgeView?.let {
                // Hidden first so a recycled cell keeps no old badge; it is shown only for a
                // non-null bitmap that is not recycled.
                it.visibility = View.GONE
                info.image?.let { image ->
                    if (!image.isRecycled) {
                        it.visibility = View.VISIBLE
                        it.setImageBitmap(image)
                    }
                }
            }
            clickTarget?.setOnClickListener { view ->
                dispatchClick(info, view)
            }
            listContainer?.let { container ->
                // Render right away when attached, otherwise wait for the first attach.
                if (ViewAttachHelper.isAttached(container)) {
                    presenter.render()
                    info.viewsProvider?.accept(container, views)
                } else {
                    container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // Removed on the first attach so that render runs once per bind.
                            container.removeOnAttachStateChangeListener(this)
                            presenter.render()
                            info.viewsProvider?.accept(container, views)
                        }
                        override fun onViewDetachedFromWindow(v: View) = Unit
                    }.also { pendingAttach = it })
                }
            }
            // Copied to locals because open getters cannot be smart-cast after a null check.
            val flow = flowContainer
            val source = itemsSource
            if (flow != null && source != null) {
                presenter.bind(flow, source)
            }
        }

        companion object {
            private fun dispatchClick(info: AdDisplayInfo, view: View) {
                info.clickListener?.onClick(view)
            }
        }
    }
}
