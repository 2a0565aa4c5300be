/*
 * Hands back the ad's own view unchanged as the display. It is first taken out of any earlier
 * parent, since a view can have only one, and its clicks go to the ad's listener.
 */
package common.resource.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.display.AdDisplayInfo
import app.ui.binder.ViewFactory

/**
 * 原样使用广告自带的视图
 */
class BlankViewFactory : ViewFactory {

    override fun createView(context: Context, toBound: ViewGroup, format: AdDisplayInfo): View {
        (format.view.parent as? ViewGroup)?.removeView(format.view)
        format.view.setOnClickListener(format.clickListener)
        return format.view
    }
}
