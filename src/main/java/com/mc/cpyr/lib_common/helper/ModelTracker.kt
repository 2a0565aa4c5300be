/*
 * Process-wide state: the model set last, null until the first set, and a running count of ads
 * shown, both changed only through these two methods.
 */
package com.mc.cpyr.lib_common.helper

import com.mc.cpyr.lib_common.utils.Model

/**
 * Which game page is in front, and the ads shown there.
 */
object ModelTracker {

    var currentModel: Model? = null
        private set
    var adsShown = 0
        private set

    fun setCurrentModel(model: Model) {
        currentModel = model
    }

    fun onAdShown() {
        adsShown++
    }
}
