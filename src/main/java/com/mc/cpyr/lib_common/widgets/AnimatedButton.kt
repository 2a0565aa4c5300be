/*
 * An AppCompatTextView whose release stops both animation systems: it cancels the running
 * ViewPropertyAnimator and clears any Animation set on the view.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A dialog's text button; [release] stops any animation it runs as the dialog's view goes. */
class AnimatedButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun release() {
        animate().cancel()
        clearAnimation()
    }
}
