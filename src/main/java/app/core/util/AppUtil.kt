/*
 * Keeps one AppUtil behind a lazy, whose default locking builds it once on the first getInstance;
 * its Gson is likewise built once, on first use.
 */
package app.core.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * App-wide helpers: the shared [Gson] that the server's settings are read with.
 */
class AppUtil private constructor() {

    private val htmlGson: Gson by lazy { GsonBuilder().disableHtmlEscaping().create() }

    /** The shared Gson; it leaves HTML in strings as it is. */
    fun getGsonWithHtml(): Gson = htmlGson

    companion object {
        private val shared by lazy { AppUtil() }

        fun getInstance(): AppUtil = shared
    }
}
