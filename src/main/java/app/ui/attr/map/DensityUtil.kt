/*
 * Converts between dp, px and sp using display metrics, taken either from the app-wide context
 * held by AppHolder or from a passed Context.
 */
package app.ui.attr.map

import android.content.Context
import android.content.res.Resources
import core.util.display.DensityUtils
import app.storage.core.AppContext as AppHolder

object DensityUtil {
    val resources: Resources
        get() = AppHolder.context.resources

    fun dpToPx(dipValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.625 gives 26.75, so
        // 26.
        return (dipValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = DensityUtils.dp2px(context, dp)

    @JvmStatic
    fun dp(context: Context, dp: Float): Int = DensityUtils.dpToPxInt(context, dp)

    @JvmStatic
    fun px2sp(context: Context, px: Float): Float = px / context.resources.displayMetrics.scaledDensity
}
