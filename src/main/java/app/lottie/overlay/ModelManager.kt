/*
 * Holds one mode in memory for the process; it stays null until setCurrentModel is first called.
 */
package app.lottie.overlay

import com.mc.cpyr.lib_common.helper.ModelTracker
import com.mc.cpyr.lib_common.utils.Model

/**
 * Keeps the game mode that is current; the gauge and the reward dialogs read it.
 */
object ModelManager {

    /**
     * Each call to setCurrentModel replaces it, and nothing here resets it to null.
     */
    private var current: Model? = null

    fun getModel(): Model? = current

    fun setCurrentModel(model: Model) {
        current = model
    }

    /** An ad was shown for the current mode. */
    fun playModel() = ModelTracker.onAdShown()
}
