/*
 * Fetches the AudioManager from the application context on the first play and reuses it to sound
 * the key-click effect; release drops it, so the next play fetches it again.
 */
package com.mc.cpyr.lib_common.helper

import android.content.Context
import android.media.AudioManager

/**
 * Plays the short sound of a coin reward through the system's sound effects.
 */
object EffectPlayer {

    private var audio: AudioManager? = null

    fun play(context: Context) {
        val manager = audio ?: (context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager).also { audio = it }
        manager.playSoundEffect(AudioManager.FX_KEY_CLICK)
    }

    fun release() {
        audio = null
    }
}
