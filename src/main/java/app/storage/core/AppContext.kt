/*
 * Holds the process-wide Application, set by attach, so singletons such as Preferences and
 * TextFiles can reach a Context without one being passed in; reading context before attach throws.
 */
package app.storage.core

import android.app.Application
import android.content.Context
import app.crypto.codec.ByteDecryptor as StringDecoder

object AppContext {
    lateinit var application: Application

    val context: Context get() = application

    fun getAppContext(): Context = context

    fun getString(resId: Int): String = context.getString(resId)

    /**
     * Returns the context itself when it is already an Application, otherwise its
     * applicationContext, throwing NullPointerException when that is null.
     */
    fun toApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        return when (val context2 = context.applicationContext) {
            is Application -> context2
            null -> throw NullPointerException(StringDecoder.decode(byteArrayOf(), 186))
            else -> context2 as Application
        }
    }

    fun attach(context: Context) {
        application = toApplication(context)
    }
}
