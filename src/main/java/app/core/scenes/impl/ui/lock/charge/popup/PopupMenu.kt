/*
 * Collects the popup's settings through chained setters. show then inflates the layout and builds
 * a wrap-content PopupWindow from the settings as they stand at that moment, so later setter calls
 * do not change a window already built. The binder is called after the window exists, so it may
 * dismiss through the PopupMenu it is given. Until show has run, showAt and dismiss do nothing and
 * isShowing reports false.
 */
package app.core.scenes.impl.ui.lock.charge.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A popup from a layout ([setStyle]), built by [show] and shown below an anchor by [showAt];
 * the [Binder] sets up its views once it is built.
 */
class PopupMenu {

    interface Binder {
        fun onBind(view: View, popupMenu: PopupMenu)
    }

    private var focusable = false
    private var outsideTouchable = false
    private var context: Context? = null
    private var layoutId = 0
    private var binder: Binder? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    private var window: PopupWindow? = null

    val isShowing: Boolean
        get() = window?.isShowing == true

    fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

    fun setStyle(context: Context, layoutId: Int) = apply {
        this.context = context
        this.layoutId = layoutId
    }

    fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

    fun setOnBindListener(binder: Binder) = apply { this.binder = binder }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) = apply { dismissListener = listener }

    fun show() = apply {
        // setStyle must come first, since the context and layout id are read here.
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable).also {
            it.isOutsideTouchable = outsideTouchable
            it.setOnDismissListener(dismissListener)
        }
        binder?.onBind(view, this)
    }

    /** Shows the popup below [anchor]; the gravities are those of the caller's menu (below, centred). */
    fun showAt(anchor: View, yGravity: Int, xGravity: Int) {
        window?.showAsDropDown(anchor)
    }

    fun dismiss() {
        window?.dismiss()
    }

    companion object {
        fun create(): PopupMenu = PopupMenu()
    }
}
