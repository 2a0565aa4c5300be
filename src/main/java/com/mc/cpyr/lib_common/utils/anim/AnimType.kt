/*
 * Four kinds: zoom, translate, rotation, and a plain value animator.
 */
package com.mc.cpyr.lib_common.utils.anim

/**
 * The kinds of lifecycle-bound animator that AnimatorFactory builds.
 */
enum class AnimType {
    ZOOM,
    TRANSLATE,
    ROTATION,
    VALUE
}
