/*
 * Supplies the shared Gson instance held by GsonHolder to lazy delegates.
 */
package com.mc.cpyr.wxsdk

import com.google.gson.Gson
import lib.base.framework.common.data.json.GsonHolder

internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson = GsonHolder.instance().gson()
}
