package common.util.dimension

import android.content.Context
import android.util.TypedValue

/** Converts [dp] density-independent pixels to pixels on this context's display. */
fun Context.dp2px(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
