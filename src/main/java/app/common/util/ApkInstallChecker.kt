/*
 * Decides by asking the package manager for the package's info and treating not-found as not
 * installed.
 */
package app.common.util

import android.content.Context
import android.content.pm.PackageManager

/** Whether an app is installed on the device. */
object ApkInstallChecker {

    fun isInstalled(context: Context, packageName: String): Boolean {
        // An empty name gives false without a lookup.
        if (packageName.isEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
