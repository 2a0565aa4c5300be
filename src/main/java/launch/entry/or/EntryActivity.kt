/*
 * Forwards the launching intent and closes itself at once. A data URI becomes an ACTION_VIEW
 * intent bound to this package; otherwise the package's launch intent is used.
 */
package launch.entry.or

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * 外部入口:app.route.ActivityRouter 把收到的 data URI 交给这里。
 *
 * 有 URI 时打开本应用中处理该 URI 的页面(ACTION_VIEW,限本包);没有 URI 时打开启动页。
 */
class EntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent?.data
        val next = if (data != null) {
            Intent(Intent.ACTION_VIEW, data).setPackage(packageName)
        } else {
            // Null when the package has no launcher activity.
            packageManager.getLaunchIntentForPackage(packageName)
        }
        // If nothing handles the intent, nothing starts, and the activity still finishes.
        if (next != null && next.resolveActivity(packageManager) != null) {
            startActivity(next)
        }
        finish()
    }
}
