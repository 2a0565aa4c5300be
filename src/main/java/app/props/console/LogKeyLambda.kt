/*
 * Returns each string unchanged, for use as a per-item text transform.
 */
package app.props.console

import kotlin.jvm.internal.Lambda

object LogKeyLambda : Lambda<CharSequence>(1), Function1<String, CharSequence> {
    override fun invoke(line: String): CharSequence {
        return line
    }
}
