/*
 * Callback with no arguments, so it passes no count or status to its listeners.
 */
package app.playback.model

/**
 * Told when the day's step count is closed off.
 */
interface StepCompleteListener {
    fun onComplete()
}
