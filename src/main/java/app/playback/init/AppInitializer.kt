/*
 * Singleton whose only member, setup, takes a Context and has an empty body.
 */
package app.playback.init

import android.content.Context

/**
 * Called when the walk home's wallet chip is tapped (after its click event). The code shows no
 * more of it than the call, so it does nothing more.
 */
object AppInitializer {
    fun setup(context: Context) {
    }
}
