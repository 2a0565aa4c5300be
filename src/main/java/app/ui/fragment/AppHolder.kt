package app.ui.fragment

import android.content.Context
import app.storage.core.AppContext
import com.google.gson.Gson

/**
 * The app's holder: the shared Gson, and the application context.
 */
object AppHolder {

    fun getInstance(): AppHolder = this

    val gson: Gson by lazy { Gson() }

    object AppContextHolder {
        fun getContext(): Context = AppContext.context

        fun getInstance(): AppContextHolder = this

        fun getGson(): Gson = gson
    }
}
