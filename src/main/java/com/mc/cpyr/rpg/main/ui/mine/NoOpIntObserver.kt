/*
 * Observer for Int values that ignores every value it receives.
 */
package com.mc.cpyr.rpg.main.ui.mine

import androidx.lifecycle.Observer

internal object NoOpIntObserver : Observer<Int> {
    override fun onChanged(value: Int) {
        // 什么都不做
    }
}
