/*
 * Declares the contract for a view that adds, shows and rains gold packets inside its container.
 * It reports touch-mode changes, progress and touch end to the listener given through
 * setUpdateTouchStateListener.
 */
package app.redpacket.component

import android.view.ViewGroup
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView

interface GoldPacketView {

    fun addGoldPacket(goldType: GoldType)
    fun updateCount(markState: Int)
    fun showGoldPacket(goldType: GoldType)
    fun setUpdateTouchStateListener(updateTouchStateListener: TouchStateListener)
    fun startRain()
    val container: ViewGroup

    interface TouchStateListener {
        fun onTouchModeChanged(touchMode: GestureLayoutView.TouchMode)
        fun onProgress(progress: Int)
        fun onTouchEnd()
    }
}
