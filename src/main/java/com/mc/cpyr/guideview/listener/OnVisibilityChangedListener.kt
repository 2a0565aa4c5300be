/*
 * Guide calls onShown after attaching its mask and onDismiss after removing it.
 */
package com.mc.cpyr.guideview.listener

interface OnVisibilityChangedListener {
    fun onShown()

    fun onDismiss()
}
