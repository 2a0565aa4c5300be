/*
 * On a result of -1, sends the local broadcast m_action_mine and resumes the waiting coroutine
 * with false. Any other result leaves it suspended.
 */
package com.cc.bb.base.b

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.fragment.AppContextHolder
import kotlin.coroutines.Continuation

class MineActionCallback(private val continuation: Continuation<Boolean>) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == -1) {
            LocalBroadcastManager.getInstance(AppContextHolder.appContext()).sendBroadcast(Intent("m_action_mine"))
            continuation.resumeWith(Result.success(false))
        }
    }
}
