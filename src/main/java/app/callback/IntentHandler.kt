/*
 * Declares two operations taking a context and a possibly null Intent, each returning an Int.
 */
package app.callback

import android.content.Context
import android.content.Intent

/**
 * Intent 处理接口
 */
interface IntentHandler {
    fun handleIntent(
        context: Context,
        intent: Intent?,
    ): Int

    fun filterIntent(
        context: Context,
        intent: Intent?,
    ): Int
}
