/*
 * Reads the app's label and version name from the package manager through one shared AppInfo.
 */
package app.ad.manager

import android.content.Context

/**
 * 从包信息读取应用名称与版本
 */
object AppInfoHelper {

    val appInfo = AppInfo()

    class AppInfo {
        fun getAppName(context: Context): CharSequence =
            context.applicationInfo.loadLabel(context.packageManager)

        // A missing versionName gives an empty string.
        fun getVersion(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
