/*
 * Image view that starts loading its url through ImageLoader on the first layout after the url is
 * set, sizing the request from its laid-out dimensions.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.image.loader.ImageLoader
import app.storage.core.DensityUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class UrlImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @JvmField
    var url: String = ""
    @JvmField
    var loadRequested = AtomicBoolean(false)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = right - left
        val h = bottom - top
        // compareAndSet lets the load start only once per url; setImageUrl clears the flag and
        // requests a layout to trigger another.
        if (url.isNotEmpty() && loadRequested.compareAndSet(false, true)) {
            if (w > 0 || h > 0) {
                // Requests a square of the larger side, so a 200 by 300 view asks for 300 by 300.
                val size = max(w, h)
                ImageLoader.getInstance().loadImageDefault(this, url, 0, size, size)
            } else {
                // With no laid-out size, a fixed 360 by 640 dp size converted to pixels is
                // requested.
                ImageLoader.getInstance().loadImageDefault(this, url, 0, DensityUtils.dpToPx(360f), DensityUtils.dpToPx(640f))
            }
        }
    }

    fun setImageUrl(url: String) {
        if (url != this.url) {
            this.url = url
            loadRequested.set(false)
            requestLayout()
        }
    }
}
