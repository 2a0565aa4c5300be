/*
 * Builds a vertical native-ad card with the ad view on top, then one full-width text row for each
 * non-empty title, description and subtitle. Every view added is collected as a click view and
 * handed, with the card, to the ad's viewsProvider. The card itself also forwards taps to the ad's
 * click listener.
 */
package common.resource.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.display.AdDisplayInfo
import app.ui.binder.ViewFactory

/**
 * 默认原生广告样式：广告视图、标题、描述与按钮文字，竖向排列
 */
class DefaultViewFactory : ViewFactory {

    override fun createView(context: Context, toBound: ViewGroup, format: AdDisplayInfo): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        (format.view.parent as? ViewGroup)?.removeView(format.view)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row takes the full width and its
        // own height.
        layout.addView(format.view, LinearLayout.LayoutParams(-1, -2))
        val clickViews = mutableListOf(format.view)
        for (text in listOf(format.title, format.description, format.subtitle)) {
            // An empty text gets no row. With only a title set, the card holds two children and
            // clickViews holds two views.
            if (text.isEmpty()) continue
            val textView = TextView(context)
            textView.text = text
            layout.addView(textView, LinearLayout.LayoutParams(-1, -2))
            clickViews.add(textView)
        }
        // viewsProvider is optional; when it is null, only the card's own click listener reacts to
        // taps.
        format.viewsProvider?.accept(layout, clickViews)
        layout.setOnClickListener(format.clickListener)
        return layout
    }
}
