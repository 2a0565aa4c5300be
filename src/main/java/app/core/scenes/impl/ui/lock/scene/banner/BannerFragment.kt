/*
 * Writes the visibility under one fixed key in MMKV's default instance; the !! throws when that
 * instance is null.
 */
package app.core.scenes.impl.ui.lock.scene.banner

import com.tencent.mmkv.MMKV

/** The charge screen's switch: whether it shows; the screen's exit turns it off. */
class BannerFragment {
    companion object {
        private const val KEY = "charge_screen_visible"

        fun setBannerVisible(visible: Boolean) {
            MMKV.defaultMMKV()!!.encode(KEY, visible)
        }
    }
}
