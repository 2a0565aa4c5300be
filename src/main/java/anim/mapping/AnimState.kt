/*
 * Models animation lifecycle events as values sent through a LiveData channel. Each subclass fixes
 * which of the started, ended or cancelled flags is true; RepeatState sets none of them. Some
 * subclasses also carry the animator or a name.
 */
package anim.mapping

import android.animation.Animator

sealed class AnimState(
    val name: String? = null,
    val animator: Animator? = null
) {
    abstract val isStarted: Boolean
    abstract val isEnded: Boolean
    abstract val isCancelled: Boolean

    class RepeatState : AnimState() {
        override var isStarted: Boolean = false
        override var isEnded: Boolean = false
        override var isCancelled: Boolean = false
    }

    class CancelState : AnimState() {
        override var isStarted: Boolean = false
        override var isEnded: Boolean = false
        override var isCancelled: Boolean = true
    }

    /**
     * Only StartState and EndState carry the animator handed to the listener callback. ValueState
     * carries a name instead, which is a formatted value string.
     */
    class StartState(
        animator: Animator?
    ) : AnimState(animator = animator) {
        /**
         * Declared as val, so the started flag cannot be cleared, while the other flags stay
         * writable var overrides.
         */
        override val isStarted: Boolean = true
        override var isEnded: Boolean = false
        override var isCancelled: Boolean = false
    }

    class EndState(
        animator: Animator?
    ) : AnimState(animator = animator) {
        override var isStarted: Boolean = false
        override val isEnded: Boolean = true
        override var isCancelled: Boolean = false
    }

    class ValueState(
        name: String
    ) : AnimState(name = name) {
        override var isStarted: Boolean = false
        override var isEnded: Boolean = false
        override val isCancelled: Boolean = true
    }

}
