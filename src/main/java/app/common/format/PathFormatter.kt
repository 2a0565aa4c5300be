/*
 * Asks the package manager for the app label on every call; an unknown or uninstalled package
 * falls back to its raw package name.
 */
package app.common.format

import android.content.Context
import android.content.pm.PackageManager

/** The name an entry's package shows under: its app's label, or the package name when it is not installed. */
object PathFormatter {

    fun format(context: Context, packageName: String): CharSequence {
        val pm = context.packageManager
        return try {
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            packageName
        }
    }
}
