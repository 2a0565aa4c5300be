/*
 * Holds one lazily created Random seeded from System.nanoTime. prepare leaves an existing one
 * unchanged, and random stays null until prepare runs.
 */
package app.random.logic.core

import kotlin.random.Random

/**
 * The random source of the idiom quiz, seeded once before the first question.
 */
object PhraseRandom {

    var random: Random? = null
        private set

    fun prepare() {
        if (random == null) random = Random(System.nanoTime())
    }

    fun isReady(): Boolean = random != null
}
