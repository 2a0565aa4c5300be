/*
 * Each activity instance starts with the flag false; only setAdActive changes it.
 */
package app.base.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * 会展示广告的页面：记录广告是否正在展示
 */
abstract class AdHostActivity : AppCompatActivity() {

    private var adActive = false

    fun isAdActive(): Boolean = adActive

    fun setAdActive(active: Boolean) {
        adActive = active
    }
}
