/*
 * Routes incoming intents to EntryActivity, carrying over only their data URI.
 */
package app.route

import android.content.Context
import android.content.Intent
import app.callback.IntentHandler
import launch.entry.or.EntryActivity

class ActivityRouter : IntentHandler {
    /**
     * Always starts EntryActivity and returns 0, whereas handleIntent does nothing and returns -1.
     */
    override fun filterIntent(context: Context, intent: Intent?): Int {
        val launchIntent = Intent(context, EntryActivity::class.java)

        // Forwards the incoming data URI, if any.
        intent?.data?.let { launchIntent.data = it }
        context.startActivity(launchIntent)

        return 0
    }

    override fun handleIntent(context: Context, intent: Intent?): Int {
        return -1
    }
}
