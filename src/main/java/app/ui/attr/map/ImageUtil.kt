/*
 * Decodes raw image bytes into a Drawable scaled for the current screen, logging any failure and
 * returning null when decoding throws.
 */
package app.ui.attr.map

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import java.io.ByteArrayInputStream
import java.io.InputStream

@Suppress("DEPRECATION")
object ImageUtil {
    fun decodeDrawable(context: Context, array: ByteArray): Drawable? {
        var drawable: Drawable? = null
        var inputStream: InputStream? = null
        try {
            inputStream = ByteArrayInputStream(array)
            // The image data is treated as xxhdpi and scaled to the screen density.
            val options = BitmapFactory.Options()
            // On a 480 dpi screen the pixels stay as they are, while on a 240 dpi screen each side
            // is halved.
            options.inDensity = DisplayMetrics.DENSITY_XXHIGH
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
            val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            // If the bytes are not an image, decodeStream returns null without throwing, and the
            // drawable is still created, wrapping no bitmap.
            drawable = BitmapDrawable(context.resources,bitmap)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        // The stream is closed after the catch, so it is released whether or not decoding threw.
        if (inputStream != null) {
            try {
                inputStream.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return drawable
    }
}
