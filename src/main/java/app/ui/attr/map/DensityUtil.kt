package app.ui.attr.map

import android.content.res.Resources
import app.runtime.lib.base.core.context.AppHolder

object DensityUtil {
    val resources: Resources
        get() = AppHolder.contextHolder.getContext().resources

    fun dpToPx(dipValue: Float): Int {
        val scale = resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }
}
