/*
 * The contract for an image backend: two load methods, each taking a view, a model and four
 * integers, and returning a Boolean.
 */
package app.image.loader

import android.widget.ImageView

interface ImageLoaderApi {
  fun load(
    view: ImageView,
    model: Any,
    placeId: Int,
    placeRes: Int,
    width: Int,
    height: Int
  ): Boolean

  fun loadWithError(
    view: ImageView,
    model: Any,
    placeId: Int,
    placeRes: Int,
    width: Int,
    height: Int
  ): Boolean
}
