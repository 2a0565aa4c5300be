/*
 * A shared click handler that ignores the clicked view, sends "Z_home_sleep_click" to
 * EventDispatcher.navigate, then opens "/sleep/page/home" through RouteNavigator.
 */
package app.walk.home.ui

import android.view.View
import app.storage.core.AppContext as ContextProvider

object SleepClickListener: View.OnClickListener{
    override fun onClick(v: View?) {
        app.proxy.core.timing.EventDispatcher.navigate("Z_home_sleep_click")
        app.navigation.router.RouteNavigator.navigateTo(
            ContextProvider.context,
            "/sleep/page/home"
        )
    }
}
