/*
 * Sets a view's background to a newly created drawable from a DrawableSource.
 */
package app.ui.binding2

import android.view.View
import com.mc.cpyr.lib_common.databinding.DrawableLoader

object DrawableBinder {
    @JvmStatic
    fun bindBackground(view: View, loader: DrawableLoader.DrawableSource) {
        view.background = loader.createDrawable()
    }
}
