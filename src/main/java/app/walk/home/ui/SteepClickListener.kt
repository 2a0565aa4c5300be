/*
 * A shared click handler that ignores the clicked view and opens "/steep/page/home" through
 * RouteNavigator, with no EventDispatcher call first.
 */
package app.walk.home.ui

import android.view.View
import app.storage.core.AppContext as ContextProvider

object SteepClickListener: View.OnClickListener{
    override fun onClick(v: View?) {
        app.navigation.router.RouteNavigator.navigateTo(
            ContextProvider.context,
            "/steep/page/home"
        )
    }
}
