package app.props.console

import kotlin.jvm.internal.Lambda

/**
 * An Int callback that discards its index, acting as an empty handler.
 */
object ZeroIntLambda : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // No-op
    }
}
