/*
 * Reads the app's label and version name from the package manager on every call; a missing version
 * name comes back as an empty string.
 */
package app.common

import app.ui.fragment.AppContextHolder

/** This app's name and version, as the pages show them. */
object AppInfo {

    fun name(): String {
        val context = AppContextHolder.getContext()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    fun detail(): String {
        val context = AppContextHolder.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
