/*
 * Wraps a template ad's view in a FrameLayout, at full width and its own height, after detaching
 * it from any earlier parent. Only the ad view is handed to viewsProvider as clickable. No click
 * listener is set here, unlike the default factory.
 */
package common.resource.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.display.AdDisplayInfo
import app.ui.binder.ViewFactory

/**
 * 模板广告：广告视图放进一层容器，交给广告注册点击
 */
class LayoutViewFactory : ViewFactory {

    override fun createView(context: Context, toBound: ViewGroup, format: AdDisplayInfo): View {
        val layout = FrameLayout(context)
        (format.view.parent as? ViewGroup)?.removeView(format.view)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        layout.addView(format.view, FrameLayout.LayoutParams(-1, -2))
        format.viewsProvider?.accept(layout, mutableListOf(format.view))
        return layout
    }
}
