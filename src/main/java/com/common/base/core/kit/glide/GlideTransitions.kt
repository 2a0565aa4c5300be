package com.common.base.core.kit.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * The cross-fade the pages' images load with.
 */
object GlideTransitions {
    fun factory(): DrawableCrossFadeFactory =
        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
}
