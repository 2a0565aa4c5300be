/*
 * Converts dp to pixels using the display density. The Int forms round to the nearest pixel by
 * adding 0.5 before truncating.
 */
package core.util.display

import android.content.Context
import android.util.TypedValue

object DensityUtils {

    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Example: a density of 1.5 and 3 dp give 4.5 px, plus 0.5 is 5.0, which truncates to 5.
     */
    fun dpToPxInt(context: Context, dp: Float): Int = (dpToPx(context, dp) + 0.5f).toInt()

    fun dp2px(context: Context, dp: Int): Int = dpToPxInt(context, dp.toFloat())
}
