/*
 * Exposes the playback state as LiveData, which observers follow as each new state arrives.
 */
package app.video.model.state

import androidx.lifecycle.LiveData

/** A video page that reports the state of its playback. */
interface VideoStateProvider {
    val videoState: LiveData<LoadedState>
}
