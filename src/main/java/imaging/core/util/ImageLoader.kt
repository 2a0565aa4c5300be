package imaging.core.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Image transformations. */
object ImageLoader {
    /** Rounds the corners of a picture by [dp] density-independent pixels. */
    fun roundCorners(context: Context, dp: Int): Transformation<Bitmap> =
        RoundedCorners(maxOf(1, (dp * context.resources.displayMetrics.density).toInt()))
}
