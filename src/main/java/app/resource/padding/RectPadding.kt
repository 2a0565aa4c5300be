/*
 * Wraps the ad's view in a new padded FrameLayout.
 */
package app.resource.padding

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.display.AdDisplayInfo
import app.ui.binder.ViewFactory

/**
 * Shows an ad's own view with [padding] around it.
 */
class RectPadding(private val padding: Rect) : ViewFactory {

    override fun createView(context: Context, toBound: ViewGroup, format: AdDisplayInfo): View {
        val layout = FrameLayout(context)
        layout.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        (format.view.parent as? ViewGroup)?.removeView(format.view)
        // The ad view is first detached from any old parent, since addView throws if it still has
        // one. -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        layout.addView(format.view, FrameLayout.LayoutParams(-1, -2))
        return layout
    }
}
