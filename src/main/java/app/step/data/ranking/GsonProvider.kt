/*
 * Supplies the shared Gson instance, usable as a lazy initializer function.
 */
package app.step.data.ranking

import lib.base.framework.common.data.json.GsonHolder as AppContextHolder
import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke() = AppContextHolder.instance().gson()
}
