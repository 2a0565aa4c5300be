/*
 * Looks up strings and colors through the app-wide context, so callers need no Context.
 */
package app.ui.attr.map

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import app.storage.core.AppContext

object ResourceUtil {
    fun getText2(id: Int): CharSequence {
        return AppContext.context.getResources().getText(id)
    }

    @ColorInt
    fun getColor(id: Int): Int {
        // The null theme means theme attributes are not resolved.
        return ResourcesCompat.getColor(AppContext.context.getResources(), id, null)
    }
}
