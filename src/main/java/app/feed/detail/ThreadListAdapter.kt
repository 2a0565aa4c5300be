/*
 * Shows each Edge item as an ad slot in a RecyclerView: every row is a bare FrameLayout wrapped in
 * a container. Binding asks AdLoader to resolve an AdRequest built from the item into that
 * container, with results reported through the given callback. The resolved value is kept on the
 * item's parent field, so a rebind reattaches it to the new holder instead of calling resolve
 * again.
 */
package app.feed.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LifecycleOwner
import app.core.model.Consumer
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.ad.loader.AdLoader
import app.crypto.codec.ByteDecryptor
import app.ad.container.ViewGroupContainer
import app.ad.container.ViewGroupContainerFactory
import app.model2.Edge
import app.core.impl.ui.ResourceIds
import app.widget.adapter.BaseBinderAdapter

class ThreadListAdapter(
    private val session: LifecycleOwner,
    private val resultCallback: Consumer<AdResult<AdRequest>>,
) : BaseBinderAdapter<Edge, ThreadListAdapter.ThreadViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ThreadViewHolder {
        // Built in code rather than inflated, with full width and wrapped height.
        val layout = FrameLayout(parent.context).apply {
            id = ResourceIds.adContainer
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ThreadViewHolder(layout)
    }

    override fun bindItem(holder: ThreadViewHolder, item: Edge) {
        val existing = item.parent
        if (existing == null) {
            val resolved = AdLoader.instance.resolve(
                AdRequest(
                    item.name,
                    session,
                    item.left
                ).apply {
                    // Set through apply so the request is complete before resolve receives it.
                    origin = item.right
                }, holder.viewState, resultCallback
            )
            // Stored so every later bind of this item takes the else branch.
            item.parent = resolved
        } else {
            // Already resolved for this item: only attach it to the new holder.
            existing.matches(holder.viewState)
        }
    }

    companion object Placeholder {
        init {
            // The decoded value is not used; only the call itself runs on class load.
            ByteDecryptor.decrypt(byteArrayOf(), 189)
        }
    }

    class ThreadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val layout: FrameLayout = view as FrameLayout
        /**
         * Created once per holder, so all binds onto this holder target one container.
         */
        val viewState: ViewGroupContainer = ViewGroupContainerFactory.create(layout)
    }
}
