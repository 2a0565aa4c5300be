/*
 * Shows a web dialog with a circular progress overlay that fills as the user touches the page and
 * pays out gold when it completes. onResume loads the gold rule for goldType, then installs a
 * window callback and the overlay once, and registers touchListener. Each touch goes through
 * windowCallback to the listeners, where up events and flings post updateProgress. When the
 * progress view completes, progressCallback asks AppConfig for the reward, shows the amount,
 * reports it and plays a coin animation. The flags finished, dataReady and active gate
 * updateProgress, and onStop saves the current progress.
 */
package com.mc.cpyr.running.module_redPacket.view

import android.animation.Animator
import android.os.Bundle
import android.view.ActionMode
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.openlib.ui.web.WebDialogFragment
import base.running.app.common.ext.hide
import base.running.app.common.ext.show
import app.news.settings.NewsSettings
import app.game.reward.StepResponse
import base.running.app.feature.redpacket.R
import base.running.app.feature.redpacket.event.RedPacketProgressEvent
import app.ui.gesture.event.GestureListener
import app.ui.gesture.event.SessionInfo
import app.proxy.core.timing.EventDispatcher
import app.crypto.codec.ByteDecryptor as StringCipher
import app.crypto.codec.ByteDecryptor as StringDecoder
import base.storage.local.kv.core.prefs.util.PreferenceStore
import messaging.bus.core.MessageBus
import kotlin.collections.mapOf

@Route(path = "/redpacket/webDialogFragment/proxy")
class RedPacketDialogFragment : WebDialogFragment(), GestureListener {
    /**
     * Gold rule for goldType, fetched lazily by loadPageInfo; it supplies the reward amount
     * (times) and the duration limit.
     */
    var pageInfo: NewsSettings? = null
    private var active = false
    var progressView: CircularProgressView? = null
    var icon: ImageView? = null
    var amountText: TextView? = null
    var animationView: LottieAnimationView? = null
    /**
     * True from the start of the coin animation until 600 ms after it ends, and while true
     * updateProgress does nothing.
     */
    var finished = false
    /**
     * Set by the first reward response and not reset anywhere in this class, so later updates keep
     * the new icon and hide the amount text.
     */
    var dataReady = false
    /**
     * Receives every touch from windowCallback; addListener keeps entries unique.
     */
    private val listeners = ArrayList<GestureListener>()
    private var maxProgress: Int = 100 / 1
    /**
     * Defaults to NEWS and is force-unwrapped in the click handler, updateProgress and the
     * animation end callback, so it must not be set to null while the overlay is live.
     */
    var goldType: GoldType? = GoldType.NEWS
    var gestureDetector: GestureDetector? = null

    /**
     * The detector is created here, before onResume registers touchListener, so that touches can
     * be fed to it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        gestureDetector = GestureDetector(context, gestureListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs on every resume; loadPageInfo and initWindow return early when their work is already
     * done, and addListener ignores the repeat.
     */
    override fun onResume() {
        super.onResume()
        active = true
        loadPageInfo()
        initWindow()
        addListener(touchListener)
    }

    /**
     * Saves mProgress under a decoded preference key and posts RedPacketProgressEvent, but only if
     * the overlay was created.
     */
    override fun onStop() {
        super.onStop()
        progressView?.apply {
            if (isAnimating()) stopAnimation()
            val sharePreference = PreferenceStore.getInstance()
            sharePreference.put(StringDecoder.decode(byteArrayOf(), 213), mProgress)
            MessageBus.getDefault().post(RedPacketProgressEvent())
        }
    }

    fun loadPageInfo() {
        if (pageInfo == null) {
            goldType?.let {
                pageInfo = AppConfig.instance.getGoldRule(it)
            }
        }
    }

    /**
     * Completion handler for the progress view. It needs a gold type, a resumed fragment and a
     * loaded rule, and it quietly skips the reward if any is missing or if receiveGold returns
     * null.
     */
    private val progressCallback: () -> Unit = object : () -> Unit {

        override fun invoke() {
            goldType ?: return
            if (!isResumed) return
            val settings = pageInfo
            settings ?: return
            val data = AppConfig.instance.receiveGold(goldType!!, settings.times.toString())
            // Observing with viewLifecycleOwner stops delivery of the reward once the dialog's
            // view is destroyed.
            data?.observe(viewLifecycleOwner, RewardObserver(settings))
        }

        inner class RewardObserver(private val settings: NewsSettings) : Observer<StepResponse> {

            /**
             * Order matters: dataReady is set before startAnimation sets finished, so the next
             * updateProgress after the animation swaps to the new icon.
             */
            override fun onChanged(t: StepResponse) {
                dataReady = true
                amountText?.text = "+" + settings.times
                reportReward(t.num)
                startAnimation()
            }

        }

    }

    private val touchListener = object : GestureListener {
        // Up events skip the detector and call onFling directly, with the last down event as e1.
        // So every finished touch, not only a real fling, schedules a progress update, while other
        // events feed the detector so onDown can record lastEvent.
        override fun dispatchGestureEvent(ev: MotionEvent?): Boolean {
            if (ev?.action == MotionEvent.ACTION_UP) {
                gestureListener.onFling(gestureListener.lastEvent, ev, 0f, 0f)
            } else {
                gestureDetector?.onTouchEvent(ev)
            }
            return super.dispatchGestureEvent(ev)
        }
    }

    fun addListener(listener: GestureListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /**
     * Tapping the ring only shows a toast: one says the gold limit is reached, the other says the
     * user is going too fast.
     */
    fun setupClickListener() {
        progressView?.setOnClickListener {
            if (AppConfig.instance.hasEnoughGold(goldType!!)) {
                context?.let {
                    Toast.makeText(it, R.string.red_packet_gold_finish, Toast.LENGTH_SHORT).show()
                }
            } else {
                context?.let {
                    Toast.makeText(
                        it,
                        R.string.red_packet_fast_speed_tip,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    private val gestureListener = FlingListener()

    private inner class FlingListener : GestureDetector.OnGestureListener {

        // Last down event seen by the detector, reused as the start event of the synthetic fling.
        var lastEvent: MotionEvent? = null

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            return false
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent?) {
        }

        override fun onDown(e: MotionEvent?): Boolean {
            lastEvent = e
            return false
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Arguments are ignored, so any fling or up event leads to the same delayed update.
            scheduleProgressUpdate()
            return true
        }

        override fun onLongPress(e: MotionEvent?) {
        }

        fun scheduleProgressUpdate() {
            val view = progressView
            // The 500 ms delay runs updateProgress with the view's mMaxProgress. Nothing is posted
            // if the overlay has not been created.
            view?.postDelayed(ProgressEndRunnable(view), 500)
        }

        inner class ProgressEndRunnable(private val view: CircularProgressView) : Runnable {

            override fun run() {
                updateProgress(view.mMaxProgress / 1)
            }

        }
    }


    /**
     * Finding progress_key means the overlay is already attached, so the method returns without
     * installing the callback, inflating again or updating progress.
     */
    fun initWindow() {
        val window = dialog?.window
        var type = 0
        val any = window?.decorView
        val cast = any?.findViewById<View>(R.id.progress_key)
        if (cast != null) return
        // Replacing the window callback routes touch events through windowCallback, which hands
        // them to the gesture listeners before the dialog.
        dialog?.window?.callback = windowCallback
        val any1 = dialog?.window?.decorView ?: return

        val layout = View.inflate(context, R.layout.red_packet_progress_view, null)
        (any1 as ViewGroup).addView(layout, -1, -1)
        progressView = any1.findViewById(R.id.progress_key)
        icon = any1.findViewById(R.id.progress_icon)
        amountText = any1.findViewById(R.id.start)
        any1.findViewById<View>(R.id.red_packet_start_animation)
        animationView = any1.findViewById(R.id.red_coins_animation_view)
        val any2 = PreferenceStore.getInstance().get(StringDecoder.decode(byteArrayOf(), 42))
        // Falls back to 0 when the stored value is missing or not an Int.
        type = any2 as? Int ?: type
        progressView?.setProgress(type)
        progressView?.setOnComplete(progressCallback)
        progressView?.apply {
            val rule = pageInfo
            maxProgress = this.mMaxProgress / 1
            // The rule's limit is in seconds. For example, limit 30 gives setMaxDuration(30000);
            // with no rule, a view whose mMaxDuration is 15000 gives 15, which is written back
            // unchanged.
            val limit = rule?.limit?.toInt() ?: this.mMaxDuration / 1000
            setMaxDuration(limit * 1000)
        }
        setupClickListener()
        updateProgress(maxProgress)

    }

    /**
     * Only touch, key, key shortcut, focus and attach/detach events reach the dialog. Menus,
     * panels, search, action modes, trackball, generic motion and accessibility events are
     * answered with false or null, or ignored.
     */
    private val windowCallback = object : Window.Callback {
        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            // The listeners run first, and then the dialog still handles the event normally.
            listeners.forEach {
                it.dispatchGestureEvent(event)
            }
            return dialog?.dispatchTouchEvent(event!!) ?: false

        }

        override fun onCreatePanelView(featureId: Int): View? {
            return null
        }

        override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
            return dialog?.dispatchKeyEvent(event!!) ?: false
        }

        override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
            return false
        }

        override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
            return null
        }

        override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
            return false
        }

        override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
            return false
        }

        override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
            return dialog?.dispatchKeyShortcutEvent(event!!) ?: false
        }

        override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
            return false
        }

        override fun onPanelClosed(featureId: Int, menu: Menu) {
        }

        override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
            return false
        }

        override fun onWindowStartingActionMode(
            callback: ActionMode.Callback?,
            type: Int
        ): ActionMode? {
            return null
        }

        override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
            return false
        }

        override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
            return false
        }

        override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        }

        override fun onSearchRequested(): Boolean {
            return false
        }

        override fun onActionModeStarted(mode: ActionMode?) {
        }

        override fun onWindowFocusChanged(hasFocus: Boolean) {
            dialog?.onWindowFocusChanged(hasFocus)
        }

        override fun onContentChanged() {
        }

        override fun onActionModeFinished(mode: ActionMode?) {
        }

        override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
            return false
        }

        override fun onAttachedToWindow() {
            dialog?.onAttachedToWindow()
        }

        override fun onDetachedFromWindow() {
            dialog?.onDetachedFromWindow()
        }

    }

    /**
     * The checks are ordered. Reaching the gold limit stops the ring and shows the final icon. A
     * running coin animation blocks the update, and so does an inactive fragment, though the icon
     * and text are still updated first when dataReady is set.
     */
    private fun updateProgress(max: Int) {
        if (AppConfig.instance.hasEnoughGold(goldType!!)) {
            progressView!!.stopAnimation()
            icon?.setImageResource(R.mipmap.red_packet_progress_btn)
            return
        }
        if (finished) return
        if (dataReady) {
            icon?.setImageResource(R.mipmap.red_packet_progress_new_btn)
            amountText?.hide()
            amountText?.text = ""
        }
        if (!active) return
        progressView?.apply {
            // If the ring is animating, the value returned by stopAnimation is added to the
            // target. For example, max 100 with no animation running animates to 100.
            val mark = if (isAnimating()) stopAnimation() else 0
            setProgressWithAnimator(max + mark)
        }
    }

    /**
     * Setting finished blocks progress updates until the animation end callback clears it.
     */
    private fun startAnimation() {
        finished = true
        animationView?.show()
        animationView?.addAnimatorListener(animatorListener)
        animationView?.playAnimation()
    }

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        // The amount text shows for 600 ms after the animation. Then the overlay resets and
        // finished is cleared, so progress can start again, with the icon switched to the limit
        // icon if the gold limit is now reached.
        override fun onAnimationEnd(animation: Animator?) {
            amountText?.show()
            amountText?.postDelayed({
                animationView?.hide()
                amountText?.hide()
                finished = false
                icon?.show()
                if (AppConfig.instance.hasEnoughGold(goldType!!))
                    icon?.setImageResource(R.mipmap.red_packet_progress_btn)
            }, 600)

        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {
            icon?.hide()
        }

    }

    /**
     * Only NEWS and VIDEO rewards are tracked, each under its own decoded event id. The event
     * carries the reward count as a string under a decoded key, plus the session pair from
     * SessionInfo.
     */
    private fun reportReward(step: Int) {
        if (goldType == GoldType.NEWS || goldType == GoldType.VIDEO) {
            val eventId = if (goldType == GoldType.NEWS) {
                StringDecoder.decode(byteArrayOf(), 225)
            } else {
                StringDecoder.decode(byteArrayOf(), 147)
            }
            val cache = mapOf(
                StringCipher.decode(byteArrayOf(), 64) to step.toString(),
                SessionInfo.getSessionPair()
            )
            EventDispatcher.track(eventId, cache)
        }
    }

}
