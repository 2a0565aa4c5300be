/*
 * Holds one shared, mutable source that the reward-dialog code sets and later reads through
 * withSource.
 */
package app.common.lib.core.overlay

import com.mc.cpyr.lib_common.utils.Source

/**
 * The place the current reward dialog was opened from: [withSource] hands it to the block, and
 * does nothing while none is set.
 */
object SourceManager {

    var source: Source? = null

    fun withSource(block: (Source) -> Unit) {
        source?.let(block)
    }
}
