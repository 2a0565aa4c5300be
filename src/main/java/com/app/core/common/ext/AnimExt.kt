/*
 * The scale runs 1, 1.1, 1 over 1000 ms, so each cycle ends at the view's normal size. The
 * animator's end callback is empty.
 */
package com.app.core.common.ext

import android.view.View
import androidx.lifecycle.LifecycleOwner
import anim.mapping.AnimatorFactory
import com.mc.cpyr.lib_common.utils.anim.AnimType

/**
 * Lets the view breathe (a repeating zoom) while [owner] lives.
 */
fun View.startBreathAnim(owner: LifecycleOwner) {
    AnimatorFactory().createAnimator(owner, AnimType.ZOOM) {}.start(this, 1000L, 1f, 1.1f, 1f)
}
