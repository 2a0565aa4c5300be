/*
 * A lazily created singleton that forwards image-load requests to an ImageLoaderApi delegate,
 * which getLoader reads through getValue2 from the ValueHolder base. The class implements
 * ImageLoaderApi itself, so callers can use it in place of the delegate. loadImage goes through
 * load, and loadImageDefault goes through loadWithError. Both overrides return false when no
 * delegate is held, so false covers both a missing backend and a failed load.
 */
package app.image.loader

import android.graphics.Bitmap
import android.widget.ImageView
import app.core.ValueHolder
import app.core.model.ApiResult
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class ImageLoader : ValueHolder<ImageLoaderApi>(), ImageLoaderApi {
  fun loadImage(
    imageView: ImageView,
    url: Any,
    placeHolderResId: Int = 0,
    errorResId: Int = 0,
    errorResId2: Int = 0
  ): Boolean {
    return load(imageView, url, placeHolderResId, placeHolderResId, errorResId, errorResId2)
  }

  fun loadImageDefault(
    imageView: ImageView,
    url: Any,
    placeHolderResId: Int = 0,
    errorResId: Int = 0,
    errorResId2: Int = 0
  ): Boolean {
    return loadWithError(imageView, url, placeHolderResId, placeHolderResId, errorResId, errorResId2)
  }

  override fun load(
    view: ImageView,
    model: Any,
    placeId: Int,
    placeRes: Int,
    width: Int,
    height: Int
  ): Boolean {
    return getLoader()?.load(view, model, placeId, placeRes, width, height) ?: false
  }

  override fun loadWithError(
    view: ImageView,
    model: Any,
    placeId: Int,
    placeRes: Int,
    width: Int,
    height: Int
  ): Boolean {
    return getLoader()?.loadWithError(view, model, placeId, placeRes, width, height) ?: false
  }

  /**
   * When getValue2 yields null, this logs an info line through ImageLoaderTag and returns null. If
   * a callback was given, it also sends that callback an ApiResult.error, so callers waiting on a
   * result still get an answer.
   */
  fun getLoader(callback: Consumer<ApiResult<Bitmap>>? = null): ImageLoaderApi? {
    val value = getValue2()
    if (value == null) {
      ImageLoaderTag.logInfo(
        StringDecoder.decode(byteArrayOf(), 146),
        ByteDecryptor.decrypt(byteArrayOf(), 151)
      )
      if (callback != null) {
        callback.accept(
          ApiResult.error<Bitmap>(message = StringDecoder.decode(byteArrayOf(), 105))
        )
      }
    }
    return value
  }

  companion object {
    private val lazyInstance: Lazy<ImageLoader> = lazy { ImageLoader() }

    // Runs the decoder once when the class is loaded.
    init {
      ByteDecryptor.decrypt(byteArrayOf(), 26)
    }

    fun getInstance(): ImageLoader = lazyInstance.value
  }
}
