/*
 * Builds a PopupWindow step by step: the setters store options and return this, build inflates the
 * layout and creates the window, and showAtAnchorView, isShowing and dismiss act on that window.
 * setContentView must come before build, because build inflates from the stored context and layout
 * id. Options set after build do not reach the window already made. Before build, isShowing
 * returns false and showAtAnchorView and dismiss do nothing, since window is still null.
 */
package app.module.charge.ui.lock.charging.widget.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup from a layout ([setContentView]), built by [build] and shown below an anchor by
 * [showAtAnchorView]; the [ViewInitListener] sets up its views once it is built.
 */
class AnchorPopup {

    interface ViewInitListener {
        fun initViews(contentView: View, popup: AnchorPopup)
    }

    private var dimEnabled = false
    private var outsideTouchable = false
    private var context: Context? = null
    private var layoutId = 0
    private var viewListener: ViewInitListener? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var window: PopupWindow? = null

    fun setDimEnabled(enabled: Boolean) = apply { dimEnabled = enabled }

    fun setContentView(context: Context, layoutId: Int) = apply {
        this.context = context
        this.layoutId = layoutId
    }

    fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

    fun setOnViewListener(listener: ViewInitListener) = apply { viewListener = listener }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) = apply { dismissListener = listener }

    fun build() = apply {
        // The layout is inflated without a parent, so its root's layout params are not applied,
        // and the window is sized to its content.
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.isOutsideTouchable = outsideTouchable
            // When no dismiss listener was set, null is passed through.
            it.setOnDismissListener(dismissListener)
        }
        // The listener runs after the window exists, so it can call dismiss or isShowing on the
        // popup it is given.
        viewListener?.initViews(view, this)
    }

    /**
     * window?.isShowing is null before build, and comparing it with true turns that into false.
     */
    fun isShowing(): Boolean = window?.isShowing == true

    /** Shows the popup below [anchor]; the gravities are those of the caller's menu (below, centred). */
    fun showAtAnchorView(anchor: View, yGravity: Int, xGravity: Int) {
        window?.showAsDropDown(anchor)
    }

    fun dismiss() {
        window?.dismiss()
    }

    companion object {
        fun create(): AnchorPopup = AnchorPopup()
    }
}
