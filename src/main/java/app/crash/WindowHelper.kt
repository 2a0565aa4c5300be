/*
 * Helpers for an Android Window that set system UI visibility, the display cutout layout and the
 * status bar colour, plus queries for lock-screen state and status bar height. hideSystemUi and
 * applyFullscreenLayout return the object so that calls can be chained, and both end by applying
 * the cutout mode, which only changes anything on API 28 and above.
 */
package app.crash

import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.Window
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import kotlin.math.roundToInt

object WindowHelper {
    fun hideSystemUi(window: Window): WindowHelper {
        // Replaces the whole visibility flag set with a fixed value instead of adding to the
        // current flags.
        window.getDecorView().setSystemUiVisibility(5638)
        applyCutoutMode(window)
        return this
    }

    fun applyFullscreenLayout(window: Window): WindowHelper {
        setTransparentStatusBar(window)
        applyCutoutMode(window)
        return this
    }

    @TargetApi(28)
    fun applyCutoutMode(window: Window) {
        // On older versions the window attributes stay as they are.
        if (Build.VERSION.SDK_INT >= 28) {
            val params = window.getAttributes()
            params.layoutInDisplayCutoutMode = 1
            window.setAttributes(params)
        }
    }

    @TargetApi(21)
    fun setTransparentStatusBar(window: Window) {
        // On API 21 and above the status bar is made transparent and decor flags are set; on 19–20
        // a window flag is set instead; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(Color.TRANSPARENT)
            window.getDecorView().setSystemUiVisibility(1280)
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.setFlags(67108864, 67108864)
        }
    }

    fun isScreenLocked(context: Context): Boolean {
        val keyguardManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 247)) as? KeyguardManager
        // Returns false when the service is missing or is not a KeyguardManager.
        return keyguardManager?.isKeyguardLocked ?: false
    }

    fun getStatusBarHeight(context: Context): Int {
        try {
            // Looks up the dimension id in system resources; an id of 0 or less, or a
            // NotFoundException, makes the method return 0.
            val resourceId = Resources.getSystem().getIdentifier(ByteDecryptor.decryptBytes(byteArrayOf(), 4), ByteDecryptor.decryptBytes(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 175))
            if (resourceId > 0) {
                val statusBarHeight = context.getResources().getDimensionPixelSize(resourceId)
                var systemHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
                // The system value is only replaced when it is smaller; for example, with an app
                // value of 72 px, an app density of 3.0 and a system density of 2.0, the result is
                // 72 × 2.0 / 3.0 = 48.
                if (systemHeight < statusBarHeight) {
                    // Rescale the app's value to the system display density
                    val densityRatio = context.getResources().getDisplayMetrics().density
                    systemHeight = (statusBarHeight * Resources.getSystem().getDisplayMetrics().density / densityRatio).roundToInt()
                }
                return systemHeight
            }
        } catch (e: Resources.NotFoundException) {
        }
        return 0
    }
}
