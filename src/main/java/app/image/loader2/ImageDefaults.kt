/*
 * A drawable resource id that fits ImageRequestBuilder's placeholder and error, which both take
 * resource ids.
 */
package app.image.loader2

import com.android.bbctsuwm.zictsapple.R

/** The picture an image shows while it loads and when it fails, when the caller names none. */
object ImageDefaults {
    val defaultImage: Int = R.drawable.image_default
}
