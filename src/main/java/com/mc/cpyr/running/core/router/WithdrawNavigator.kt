package com.mc.cpyr.running.core.router

import android.content.Context
import app.navigation.router.RouteNavigator

/**
 * Opens the withdraw page (`/withdraw/coin/main`) in the route container.
 */
class WithdrawNavigator private constructor() {

    companion object {
        val instance: WithdrawNavigator by lazy { WithdrawNavigator() }
    }

    fun open(context: Context) {
        RouteNavigator.navigateTo(context, "/withdraw/coin/main")
    }
}
