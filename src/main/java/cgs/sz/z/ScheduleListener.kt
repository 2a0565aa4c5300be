/*
 * Listens for the app-state monitor's start events and schedules the daily check after each one.
 */
package cgs.sz.z

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads.guard.ScenesUtils
import lib.scenes.core.state.AppStateMonitor

class ScheduleListener : AppStateMonitor.Listener {
    override fun onStart() {
        // 延迟 10 秒后再执行每日检查
        GlobalScope.launch(Dispatchers.Main) {
           // The coroutine runs in GlobalScope, so onStop never cancels it, and every start event
           // within ten seconds triggers its own check.
           delay(TimeUnit.SECONDS.toMillis(10))
            ScenesUtils.launchDailyCheck()
        }
    }

    override fun onStop() {
    }
}
