package app.walk.home.ui

import android.view.View
import app.ui.fragment.ContextProvider

/**
 * Unlike the other home buttons, this one only navigates and records no click event.
 */
object SteepClickListener: View.OnClickListener{
    override fun onClick(v: View?) {
        app.navigation.router.RouteNavigator.navigateTo(
            ContextProvider.current(),
            "/new/steep/page/new/home"
        )
    }
}
