package com.support.core.util.prefs

import androidx.core.app.NotificationManagerCompat
import app.storage.core.AppContext

/** Whether the user lets the app's notifications through. */
object NotifySettings {

    fun isEnabled(): Boolean = NotificationManagerCompat.from(AppContext.context).areNotificationsEnabled()
}
