/*
 * Sets window flags for edge-to-edge and immersive display, and reads a system dimension in
 * pixels. Both setImmersiveMode and applyFullScreen finish with enableDisplayCutout, so on Android
 * P and later content may extend into the short-edge cutout. applyFullScreen builds on
 * setTranslucentStatusBar, which chooses between a transparent status bar color and a translucent
 * flag according to the SDK level.
 */
package app.storage.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.crypto.codec.ByteDecryptor as ByteStringDecoder
import app.crypto.codec.ByteDecryptor as StringDecoder
import kotlin.math.roundToInt

object StatusBarUtils {

    // 设置窗口的沉浸式状态栏外观。
    fun setTranslucentStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop onward the color is set directly and the layout flags let content draw
            // behind the bar, while KitKat only supports the translucent flag.
            window.statusBarColor = Color.TRANSPARENT
            // 让布局延伸到状态栏下方
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    // 配置窗口进入沉浸式全屏模式。
    fun setImmersiveMode(window: Window) {
        // This assignment replaces any earlier visibility flags instead of adding to them.
        // IMMERSIVE_STICKY keeps the bars hidden and shows them only briefly after a swipe.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        enableDisplayCutout(window)
    }

    // 应用全屏设置，包括沉浸式状态栏和显示切口支持。
    fun applyFullScreen(window: Window) {
        setTranslucentStatusBar(window)
        enableDisplayCutout(window)
    }

    // 在窗口上启用显示切口以支持刘海屏设备。
    fun enableDisplayCutout(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val windowLayoutParams = window.attributes
            windowLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes are assigned back so that the window applies the changed cutout mode.
            window.attributes = windowLayoutParams
        }
    }

    // 获取系统尺寸资源的像素值，必要时按密度换算。
    fun getSystemDimensionPixelSize(context: Context): Int {
        try {
            // The name, type and package come from the decoder, and an identifier of 0 means the
            // resource was not found.
            val resourceId = Resources.getSystem().getIdentifier(
                    StringDecoder.decryptString(ByteArray(0), 85),
                    ByteStringDecoder.decryptString(ByteArray(0), 158),
                    ByteStringDecoder.decryptString(ByteArray(0), 234)
            )
            if (resourceId > 0) {
                val contextSize = context.resources.getDimensionPixelSize(resourceId)
                var systemSize = Resources.getSystem().getDimensionPixelSize(resourceId)
                // When the app resources report a larger size, the app value is rescaled by system
                // density over app density. For example, 72 px at app density 3.0 with system
                // density 2.0 gives 72 × 2.0 / 3.0 = 48.
                if (systemSize < contextSize) {
                    val density = context.resources.displayMetrics.density
                    systemSize = (contextSize * Resources.getSystem().displayMetrics.density / density).roundToInt()
                }
                return systemSize
            }
        } catch (err: Resources.NotFoundException) {
            return 0
        }
        return 0
    }
}
