/*
 * Keeps a boolean, starting true, that callers flip through setCloseEnabled.
 */
package app.main.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * An activity that hosts an ad; while the ad is being clicked its close is turned off.
 */
abstract class AdHostActivity : AppCompatActivity() {

    private var closeEnabled = true

    fun setCloseEnabled(enabled: Boolean) {
        closeEnabled = enabled
    }
}
