/*
 * Supplies the screen width, the screen height and a 24 dp inset in pixels. Each value is read
 * through the application context and then cached in its own field. The context comes from a lazy
 * value, and the object's init already converts a size with it, so the first touch of any member
 * resolves that context. All three getters follow one rule: a cached zero means unread and
 * triggers a fresh read.
 */
package app.ui.fragment

import android.content.Context
import core.util.display.DensityUtils as DisplayUtils

object ScreenMetrics {

    /**
     * The init block reads context, so the application is fetched as soon as this object is first
     * touched.
     */
    private val contextLazy = lazy(ApplicationProvider)

    // Cached on first access; 0 means not yet read.
    private var cachedWidth: Int = 0
    private var cachedHeight: Int = 0
    private var cachedInset: Int = 0

    /**
     * Returns this same object, for callers that want an instance rather than the object's name.
     */
    val shared: ScreenMetrics get() = this
    val context: Context get() = contextLazy.value
    val screenWidth: Int
        get() {
            // A reading of zero is never kept, so it is read again on each access; a nonzero width
            // stays fixed even if the display changes.
            if (cachedWidth == 0) {
                cachedWidth = context.resources.displayMetrics.widthPixels
            }
            return cachedWidth
        }
    val screenHeight: Int
        get() {
            // Same zero-means-unread rule as the width, so a zero height is fetched again on the
            // next access.
            if (cachedHeight == 0) {
                cachedHeight = context.resources.displayMetrics.heightPixels
            }
            return cachedHeight
        }
    val inset: Int
        get() {
            if (cachedInset == 0) {
                cachedInset = DisplayUtils.dpToPxInt(context, 24f)
            }
            return cachedInset
        }

    init {
        // Return value is unused.
        DisplayUtils.dpToPxInt(context, 48f)
    }
}
