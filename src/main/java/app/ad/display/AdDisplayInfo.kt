/*
 * Holds what is needed to render one ad (type, texts, view, layout id, optional items and image)
 * plus mutable position, display count, view provider and click listener set after construction.
 */
package app.ad.display

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.core.model.BiConsumer

data class AdDisplayInfo(
    val adType: Int,
    val title: String,
    val description: String,
    val view: View,
    val layoutId: Int,
    val items: MutableList<String>?,
    val subtitle: String,
    val actionText: String,
    val image: Bitmap?
) {
    var position: Int = 0
    var displayCount: Int = 0

    var viewsProvider: BiConsumer<ViewGroup, MutableList<View>>? = null

    // 点击事件
    var clickListener: View.OnClickListener? = null
}
