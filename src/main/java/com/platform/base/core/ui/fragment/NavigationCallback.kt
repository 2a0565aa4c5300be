package com.platform.base.core.ui.fragment

/**
 * An activity that a page's toolbar asks to go back.
 */
interface NavigationCallback {

    fun onBack()
}
