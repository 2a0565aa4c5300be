/*
 * Decides whether debugging is on from a forced in-memory flag or a marker file in the app's files
 * directory. The file is found only through the context provider, so setContextProvider must run
 * first for the marker to count. The forced flag is not persisted, while the marker file survives
 * restarts.
 */
package app.proxy.core.timing

import android.content.Context
import java.io.File

/**
 * 调试开关
 *
 * 强制打开([setForcedEnabled]),或应用文件目录下存在标记文件([createMarker])时为打开。
 */
object DebugMarker {

    const val MARKER_FILE = "debug.marker"

    /**
     * Until this is set, the marker is never found and createMarker returns without acting.
     */
    private var contextProvider: (() -> Context)? = null
    private var forcedEnabled = false

    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    fun setForcedEnabled(enabled: Boolean) {
        forcedEnabled = enabled
    }

    /**
     * Invokes the provider on every check, so the file's presence is re-read each time.
     */
    private fun markerFile(): File? = contextProvider?.invoke()?.let { File(it.filesDir, MARKER_FILE) }

    fun isEnabled(): Boolean = forcedEnabled || markerFile()?.exists() == true

    /**
     * Same answer as isEnabled.
     */
    fun isDebug(): Boolean = isEnabled()

    /** 创建(enabled 为 true)或删除标记文件 */
    fun createMarker(enabled: Boolean) {
        val file = markerFile() ?: return
        // Results are ignored: creating an existing file or deleting a missing one leaves the
        // state as requested.
        if (enabled) file.createNewFile() else file.delete()
    }
}
