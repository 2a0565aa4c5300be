/*
 * Converts dp to pixels using the system display density, rounding to nearest.
 */
package app.storage.core

import android.content.res.Resources

object DensityUtils {
    fun dpToPx(dp: Float): Int {
        val metric = Resources.getSystem().displayMetrics
        // Example: 1.3dp at density 2.0 gives 2.6 + 0.5 = 3.1, which truncates to 3.
        val px = dp * metric.density + 0.5f // 0.5f是为了四舍五入
        return px.toInt()
    }
}
