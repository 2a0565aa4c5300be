/*
 * Navigates through ARouter to the page registered at a path, from the given activity.
 */
package com.mc.cpyr.biz.core.nav

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the page routed at a path. */
object PageRouter {

    fun open(activity: Activity, path: String) {
        ARouter.getInstance().build(path).navigation(activity)
    }
}
