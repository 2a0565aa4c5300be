/*
 * Overlays a touch-gesture layer on a hosted child fragment and turns touch progress into a gold
 * balance shared by every instance, which it claims from the reward API when a touch ends. Touch
 * callbacks write the shared balance. The end of a touch starts a request on an IO coroutine, then
 * switches to the main thread to reset the balance, store the new totals, refresh the view and
 * record a tracking event. Call attachTo and attachFragment after construction, setTouchMode
 * before touches should show gold, and release at teardown.
 */
package com.mc.cpyr.running.module_redPacket

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.storage.core.FragmentNavigator as FragmentHelper
import app.redpacket.component.GoldPacketView
import app.common.log.LogConfig.Logger
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.reward.api.RewardApi
import com.mc.cpyr.running.module_redPacket.track.TrackParams
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import com.tz.gg.analytics.Tracker
import app.video.model.state.LoadedState
import com.tz.gg.thrid.kuaishou.VideoState
import app.video.model.state.VideoStateProvider
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentManager
import app.crypto.codec.ByteDecryptor

/**
 * Keeps the context only through a weak reference, but init reads it at once with !!, so the
 * context must still be reachable when the instance is constructed.
 */
class BaseBindingFragment(private val context: Context) {
    private lateinit var gestureLayout: GestureLayoutView
    private var contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * Starts as NEWS and becomes VIDEO only when attachFragment receives a VideoStateProvider;
     * nothing here sets it back.
     */
    private var goldType: GoldType = GoldType.NEWS
    /**
     * The IO scope is created on first use, either by a claim request or by release.
     */
    private val scopeLazy = lazy { CoroutineScope(Dispatchers.IO) }
    private var touchStateListener: GoldPacketView.TouchStateListener? =
        object : GoldPacketView.TouchStateListener {
            override fun onTouchModeChanged(mode: GestureLayoutView.TouchMode) {
                // touchMode starts null and the parameter is non-null, so gold is shown here only
                // after setTouchMode has stored that same instance.
                if (mode === touchMode) {
                    gestureLayout.showGold(goldType)
                }
            }

            override fun onProgress(progress: Int) {
                setBalance(progress)
            }

            override fun onTouchEnd() {
                updateBalance()
            }
        }

    val scope get() = scopeLazy.value
    private var touchMode: GestureLayoutView.TouchMode? = null

    companion object {
        /**
         * Lives in the companion, so all instances share one balance; it is written from touch
         * callbacks and read and reset on the main thread.
         */
        @Volatile
        private var balance = 0 // 当前余额

        private val logger: Logger.Printer
            get() = Logger.tag(ByteDecryptor.ooOo0OoO(byteArrayOf(), 224))

        fun setBalance(balance: Int) {
            Companion.balance = balance
        }

        fun getBalance(): Int {
            return Companion.balance
        }
    }

    init {
        // init comes after every property initializer, so the listener is already built when it is
        // registered here.
        gestureLayout = GestureLayoutView(contextRef.get()!!)
        gestureLayout.setUpdateTouchStateListener(touchStateListener)
    }

    fun attachTo(parent: ViewGroup) {
        // Both -1 sizes are ViewGroup.LayoutParams.MATCH_PARENT, so the layer fills the parent.
        parent.addView(gestureLayout as View, -1, -1)
    }

    fun resetGesture() {
        gestureLayout.resetGesture()
    }

    fun refreshGesture() {
        gestureLayout.setProgress(balance)
        gestureLayout.showGold(goldType)
    }

    fun attachFragment(fragment: Fragment, manager: FragmentManager) {
        // Clears the container first so that only the fragment added below occupies the container
        // id.
        gestureLayout.container.removeAllViews()
        if (fragment is VideoStateProvider) {
            goldType = GoldType.VIDEO
            // Uses the fragment as lifecycle owner, so updates arrive only while that fragment's
            // lifecycle is active.
            fragment.videoState.observe(fragment) { videoState: LoadedState ->
                when (videoState.videoState) {
                    VideoState.START -> gestureLayout.showGold(goldType)
                    VideoState.RESUME -> {
                        gestureLayout.setProgress(getBalance())
                        gestureLayout.showGold(goldType)
                    }

                    VideoState.PAUSED, VideoState.ERROR -> gestureLayout.resetGesture()
                    else -> {
                        //do nothing
                    }
                }
            }
        }
        FragmentHelper.addFragment(manager, fragment, gestureLayout.container.id)
    }

    fun release() {
        // After the scope is cancelled, later calls to updateBalance start no new request.
        touchStateListener = null
        scope.cancel()
    }

    private fun updateBalance() {
        scope.launch {
            // Uses the configured amount for the current gold type, or 0 when none is configured.
            val value = AppConfig.getGoldAmount(goldType) ?: 0
            try {
                val updateBalance = RewardApi().receiveGold(
                    goldType.value, value.toString(),
                    ByteDecryptor.ooOo0OoO(byteArrayOf(), 86),
                    System.currentTimeMillis().toString()
                )
                // 界面更新切回主线程
                launch(Dispatchers.Main) {
                    // Only code 200 counts as success; resetting the balance to 0 lets progress
                    // for the next claim start from zero.
                    if (updateBalance.code == 200) {
                        logger.info(ByteDecryptor.ooOo0OoO(byteArrayOf(), 140))
                        //领取成功后把余额置于0
                        setBalance(0)
                        //更新余额
                        AppConfig.balanceData.setValue(updateBalance.totalGold)
                        AppConfig.setGoldValue(goldType, updateBalance.gold)
                        gestureLayout.updateGold(goldType)

                        //埋点实现
                        Tracker.track(
                            ByteDecryptor.ooOo0OoO(byteArrayOf(), 82),
                            mapOf(
                                ByteDecryptor.ooOo0OoO(
                                    byteArrayOf(),
                                    214
                                ) to updateBalance.gold.toString(),
                                TrackParams.commonParam()
                            )
                        )
                    } else {
                        logger.error(
                            ByteDecryptor.ooOo0OoO(byteArrayOf(), 139)
                                    + updateBalance.message
                                    + ByteDecryptor.ooOo0OoO(byteArrayOf(), 8)
                                    + updateBalance.data + "]"
                        )
                    }
                }
            } catch (ex: Exception) {
                // A failed request is only logged; the shared balance keeps its value.
                logger.error(
                    ByteDecryptor.ooOo0OoO(byteArrayOf(), 58)
                            + ex.message + "]"
                )
            }
        }
    }

    /**
     * Stores the mode that onTouchModeChanged compares by identity before it shows gold.
     */
    fun setTouchMode(mode: GestureLayoutView.TouchMode) {
        touchMode = mode
    }
}
