/*
 * Declares no members of its own. The nested Listener carries both callbacks and passes progress
 * as an Int.
 */
package app.module.main.listener

/**
 * Progress animation callbacks: each animated value, then the end of the run.
 */
interface ProgressAnimation {

    interface Listener {
        fun onProgress(progress: Int)

        fun onEnd()
    }
}
