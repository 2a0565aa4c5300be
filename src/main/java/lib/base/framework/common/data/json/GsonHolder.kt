/*
 * Lazily makes one GsonHolder, and on the first gson() call one Gson, both kept for the life of
 * the process.
 */
package lib.base.framework.common.data.json

import com.google.gson.Gson

/**
 * The shared Gson.
 */
class GsonHolder private constructor() {

    companion object {
        private val holder by lazy { GsonHolder() }

        fun instance(): GsonHolder = holder
    }

    private val gson by lazy { Gson() }

    fun gson(): Gson = gson
}
