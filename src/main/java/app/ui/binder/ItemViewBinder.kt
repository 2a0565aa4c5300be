/*
 * Builds an item view: a subclass creates the root view, and each optional child view it exposes
 * is filled from an AdDisplayInfo. Every exposed child is collected into a list. That list is
 * handed, with the bound container, to the info's viewsProvider. If the container is not yet in a
 * window, an AttachListener delays this hand-off until it is attached.
 */
package app.ui.binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.ad.display.AdDisplayInfo
import app.crypto.codec.ByteDecryptor
import app.image.loader.ImageLoader

abstract class ItemViewBinder : ViewFactory{
    companion object{

        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 104)
        }

        /**
         * Forwards a click to the item's click listener, if any.
         */
        fun performClick(it: AdDisplayInfo, view: View?){
            it.clickListener?.onClick(view)
        }
    }
    open fun getThumbnailView(): ImageView?=null
    open fun getIconView(): ImageView?=null
    open fun getTitleView(): TextView?=null
    open fun getDescriptionView(): TextView?=null
    open fun getSubtitleView(): TextView?=null

    open fun getContainerView(): ViewGroup?=null
    open fun getActionView(): View?=null

    class AttachListener(val watched:View,
                                    val info:AdDisplayInfo,
                                    val group: ViewGroup, val list: MutableList<View>):
        View.OnAttachStateChangeListener{

        override fun onViewAttachedToWindow(view: View) {
            // Unregisters itself on the first attach, so the views are handed over only once even
            // if the container is detached and reattached.
            this@AttachListener.watched.removeOnAttachStateChangeListener(this)
            info.viewsProvider?.accept(group, list)
        }

        override fun onViewDetachedFromWindow(view: View) {

        }

    }

    abstract fun createRootView(context: Context, toBound: ViewGroup, format: AdDisplayInfo):View
    /**
     * The view getters are called only after createRootView returns, so they may return children
     * of the new root.
     */
    override fun createView(context: Context, toBound: ViewGroup, info: AdDisplayInfo): View {
        val view = createRootView(context, toBound, info)

        val list = mutableListOf<View>()

        getContainerView()?.let {
            list.add(it)
            // info.view is removed from any current parent before addView, because a view with a
            // parent cannot be added again.
            it.removeAllViews()
            (info.view.parent as? ViewGroup)?.let { parent -> parent.removeAllViews() }
            it.addView(info.view)

        }

        getTitleView()?.let {
            list.add(it)
            it.text = info.title
        }

        getDescriptionView()?.let {
            list.add(it)
            it.text = info.description
        }

        getSubtitleView()?.let {
            list.add(it)
            it.text = info.subtitle
        }


        getIconView()?.let {
            list.add(it)
            ImageLoader.getInstance()!!.loadImage(it, info.actionText)
        }

        getThumbnailView()?.let {
            list.add(it)
            // The thumbnail is shown only for a non-null bitmap that has not been recycled;
            // otherwise its visibility is left unchanged.
            info.image?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    it.visibility = View.VISIBLE
                    it.setImageBitmap(bitmap)
                }
            }
        }




        // performClick does nothing when info has no clickListener.
        getActionView()?.setOnClickListener{
            performClick(info, it)
        }
        // An attached container gets its views reported at once; otherwise the same list is passed
        // on later, on attachment.
        if (ViewCompat.isAttachedToWindow(toBound)){
            info.viewsProvider?.accept(toBound, list)
        } else {
            toBound.addOnAttachStateChangeListener(AttachListener(toBound, info, toBound, list))
        }
        return view
    }
}
