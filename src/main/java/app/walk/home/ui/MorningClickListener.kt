/*
 * A shared click handler that ignores the clicked view, sends "Z_home_morning_click" to
 * EventDispatcher.navigate, then opens "/morning/page/signIn" through RouteNavigator.
 */
package app.walk.home.ui

import android.view.View
import app.storage.core.AppContext as ContextProvider

object MorningClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        app.proxy.core.timing.EventDispatcher.navigate("Z_home_morning_click")
        app.navigation.router.RouteNavigator.navigateTo(
            ContextProvider.context,
            "/morning/page/signIn"
        )

    }

}
