/*
 * Returns the drawable ids of the three health tab icons, though named as positions, and the route
 * path of the Running tab's page.
 */
package com.main.feature.tab.locator

import com.android.bbctsuwm.zictsapple.R

/**
 * The icons of the health tabs (Running, Healthy, Water) and the page the Running tab opens.
 */
object TabLocator {

    fun runningPosition(): Int = R.drawable.tab_running

    fun healthyPosition(): Int = R.drawable.tab_healthy

    fun waterPosition(): Int = R.drawable.tab_water

    /** The Running tab's page: the one running home the code routes to. */
    fun runningPath(): String = "/viRun/fragment/home"
}
