package com.game.app.base.core.helper

import androidx.fragment.app.Fragment

/** Opens the page at [path] in the app's page container. */
fun Fragment.navigateTo(path: String) {
    app.navigation.router.RouteNavigator.navigateTo(requireContext(), path)
}
