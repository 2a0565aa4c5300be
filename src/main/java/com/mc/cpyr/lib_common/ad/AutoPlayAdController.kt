/*
 * Shows an ad once the user has been idle for more than 15 seconds, through a single shared
 * controller. `init` registers it as an observer of the host's lifecycle, builds the delay
 * scheduler and builds a gesture detector; every touch-down passed to `onTouch` restarts the idle
 * timer. `scheduleIdleCheck` queues a 15-second delayed check. That check shows an ad if the user
 * has stayed idle long enough and otherwise queues itself again. Pause and stop mark the
 * controller paused and cancel the pending check, and resume restarts the timer only after such a
 * pause. `init` must run first, because `scheduler` and `gestureDetector` stay null until then and
 * the calls on them are skipped.
 */
package com.mc.cpyr.lib_common.ad

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import io.reactivex.rxjava3.disposables.Disposable
import app.common.log.LogConfig.Logger
import app.lottie.overlay.DelayScheduler
import core.business.common.base.context.host
import ads.banner.view.AdManager
import ads.banner.view.BannerAdListener
import app.proxy.core.timing.EventDispatcher
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor

class AutoPlayAdController private constructor() : LifecycleObserver {
    /**
     * While this is null, `scheduleIdleCheck` stores null in `pendingTimeout` and no check ever
     * runs.
     */
    private var scheduler: DelayScheduler? = null
    private var pendingTimeout: Disposable? = null

    private var gestureDetector: GestureDetector? = null
    @Volatile
    private var lastActiveTime: Long = 0L

    @Volatile
    private var paused = false

    private val gestureListener = object : GestureDetector.OnGestureListener {
        override fun onDown(event: MotionEvent?): Boolean {
            // Every touch-down counts as activity, so any new gesture restarts the 15-second wait.
            resetTimer()
            return false
        }
        override fun onShowPress(event: MotionEvent?) {

        }
        override fun onSingleTapUp(event: MotionEvent?): Boolean {
            return false
        }

        override fun onScroll(
            event1: MotionEvent?,
            event2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(event: MotionEvent?) {

        }

        override fun onFling(
            event1: MotionEvent?,
            event2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return false
        }
    }

    companion object {
        // A new tagged logger is created on every access
        private val logger get() = Logger.createEventViewModel(ByteDecryptor.decode(byteArrayOf(), 236))
        /**
         * SYNCHRONIZED ensures concurrent first calls to `getInstance` still produce one
         * controller.
         */
        private val controllerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AutoPlayAdController()
        }

        fun getInstance(): AutoPlayAdController {
            return controllerLazy.value
        }
    }


    fun init(context: Context) {
        val contextRef = WeakReference<Context>(context)
        // This registration is what makes the `On*` lifecycle methods below get called.
        contextRef.get()?.host()?.lifecycle?.addObserver(this)
        this.scheduler = DelayScheduler(contextRef.get()!!.host())
        this.gestureDetector = GestureDetector(contextRef.get(), gestureListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun OnDestroy() {
        pendingTimeout?.dispose()
        pendingTimeout = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun OnPause() {
        logger.log(StringDecoder.decode(byteArrayOf(), 31))
        paused = true
        pendingTimeout?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun OnResume() {
        logger.log(ByteDecryptor.decode(byteArrayOf(), 14))
        // A resume that does not follow a pause or stop leaves the timer untouched.
        if (paused) {
            resetTimer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun OnStop() {
        logger.log(StringDecoder.decode(byteArrayOf(), 144))
        paused = true
        pendingTimeout?.dispose()
    }

    fun resetTimer() {
        // The time is backdated by 1000 ms. For a reset at time t, the check fires about t+15000
        // and sees idle ≈ 16000, which passes the strict `> 15000` test. Without the backdating,
        // idle would be about 15000 and could fail the test.
        lastActiveTime = System.currentTimeMillis() - 1000
        paused = false
        // The old check is cancelled first, so only one check is pending at a time.
        pendingTimeout?.dispose()
        scheduleIdleCheck()
    }

    fun onTouch(motionEvent: MotionEvent) {
        gestureDetector?.onTouchEvent(motionEvent)
    }

    fun scheduleIdleCheck() {
        logger.log(StringDecoder.decode(byteArrayOf(), 234))
        // This overwrites `pendingTimeout`, so the next dispose always targets the latest check.
        pendingTimeout = scheduler?.schedule(TimeUnit.MILLISECONDS, 15000, Runnable {
            if (!paused) {
                val now = System.currentTimeMillis()
                val idle = now - lastActiveTime

                // A touch 5 s into the wait makes idle about 10000 here, so another full 15-second
                // check is queued instead.
                if (idle > 15000) { // 15 seconds
                    logger.log(StringDecoder.decode(byteArrayOf(), 28) + idle)

                    AdManager.showAdWithListener(StringDecoder.decode(byteArrayOf(), 199), object : BannerAdListener() {
                        override fun onShowSuccess() {
                            super.onShowSuccess()
                            EventDispatcher.navigate(ByteDecryptor.decode(byteArrayOf(), 218))
                        }
                        override fun onClose() {
                            super.onClose()
                            // `lastActiveTime` is not updated after an ad closes or fails. The
                            // next check therefore finds idle above 15000 and shows another ad
                            // unless the user touched in between.
                            pendingTimeout?.dispose()
                            scheduleIdleCheck()
                        }

                        override fun onError(message: String) {
                            super.onError(message)
                            pendingTimeout?.dispose()
                            scheduleIdleCheck()
                        }

                    })

                } else {
                    pendingTimeout?.dispose()
                    scheduleIdleCheck()
                }
            } else {
                // Nothing is rescheduled while paused; the chain restarts only through
                // `resetTimer`, from a touch or from `OnResume`.
                logger.log(StringDecoder.decode(byteArrayOf(), 170))
            }
        })
    }
}
