/*
 * ad and flow both return the same Logger singleton, so the two names differ only at call sites.
 */
package app.ad.common.log

import app.common.log.LogConfig.Logger

/** The loggers of the ad pages and of the flow steps (both log under the app's tag). */
object AppLogger {

    fun ad(): Logger = Logger.getInstance()

    fun flow(): Logger = Logger.getInstance()
}
