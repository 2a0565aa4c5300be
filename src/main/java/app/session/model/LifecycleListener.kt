/*
 * Declares callbacks for session start, load, update, stop and error, for visibility changes, and
 * for create, resume, pause and destroy.
 */
package app.session.model

import android.content.Context
import app.ad.request.AdRequest

interface LifecycleListener {
    fun onSessionStart(
        context: Context,
        session: SessionInfo,
    )

    fun onSessionLoad(
        context: Context,
        session: SessionInfo,
    )

    /**
     * From here on, the session events carry an AdRequest rather than a SessionInfo.
     */
    fun onSessionUpdate(
        context: Context,
        request: AdRequest,
    )

    fun onSessionStop(
        context: Context,
        request: AdRequest,
    )

    fun onSessionError(
        context: Context,
        request: AdRequest,
    )

    fun onVisibilityChanged(
        visible: Boolean,
    )

    fun onCreate()

    fun onResume()

    fun onPause()

    fun onDestroy()
}
