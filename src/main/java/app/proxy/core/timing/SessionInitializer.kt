/*
 * Stores one message per primary-process start in private preferences, so a later start can read
 * back the previous one.
 */
package app.proxy.core.timing

import android.app.Application
import android.content.Context
import app.options.InitOptions
import app.storage.core.AppContext

/**
 * 会话初始化:记录主进程启动时的消息,供下次启动比较
 */
object SessionInitializer {

    const val PREFS_NAME = "session"
    const val KEY_MESSAGE = "message"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** 上次主进程启动时记录的消息 */
    fun getStoredMessage(): String = prefs(AppContext.application).getString(KEY_MESSAGE, "") ?: ""

    fun initPrimary(application: Application, options: InitOptions, message: String) {
        // This overwrites the last start's value, so read getStoredMessage before this call to
        // compare against it.
        prefs(application).edit().putString(KEY_MESSAGE, message).apply()
    }

    /** 非主进程不记录消息 */
    fun initSecondary(application: Application, options: InitOptions, message: String) {
    }
}
