/*
 * The logger used by ImageLoader; it only replaces the tag and inherits LogWrapper's level
 * methods.
 */
package app.image.loader

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper

internal object ImageLoaderTag : LogWrapper() {
  override val tag: String = StringDecoder.decode(byteArrayOf(), 111)
}
