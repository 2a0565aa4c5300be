package lib.ui.display

import android.content.Context
import core.util.display.DensityUtils

/** [dp] density-independent pixels in pixels of this context's display. */
fun Context.dpToPx(dp: Int): Int = DensityUtils.dp2px(this, dp)
