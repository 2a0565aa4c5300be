package app.ui.attr.map

import android.content.res.Resources
import app.storage.core.AppContext as AppHolder

object DensityUtil {
    val resources: Resources
        get() = AppHolder.context.resources

    fun dpToPx(dipValue: Float): Int {
        val scale = resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }
}
