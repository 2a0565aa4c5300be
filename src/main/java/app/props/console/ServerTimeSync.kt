/*
 * Reads OpenTimeManager's synced flag on each call and keeps no copy.
 */
package app.props.console

import app.opentime.OpenTimeManager

/** Whether the server time has been synced ([OpenTimeManager]). */
object ServerTimeSync {

    fun getState(): Boolean = OpenTimeManager.getInstance().serverTimeSynced
}
