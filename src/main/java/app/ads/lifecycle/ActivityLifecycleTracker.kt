/*
 * Decides whether to show an ad when an activity returns to the front. onActivityStopped re-arms
 * canShowAd only once the app has left the foreground, and records lastStopTime. onActivityResumed
 * asks tryShowAd, which filters by activity type, the flag and elapsed time, then passes eligible
 * FragmentActivity screens to showAdFor. Each resume of a non-IStart activity clears the flag
 * again.
 */
package app.ads.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ad.dialog.AdLauncher
import app.crash.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.api.ApiActivityMonitor
import com.vellafen.api.biz.ad.AdActivity
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart

/**
 * Tracks activity lifecycles and displays ads when applicable.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Wall-clock time of the last stop that re-armed ads; it stays 0 until then, so the first
     * interval check passes.
     */
    @JvmField
    var lastStopTime: Long = 0L
    /**
     * Flag shared by both callbacks; it starts true, so the first qualifying resume is eligible.
     */
    @JvmField
    var canShowAd: Boolean = true

    val intervalMillis: Long
        get() = 10L

    /**
     * The comparison is strict: stopped at 1000 and checked at 1010 gives 10, which does not pass;
     * at 1011 it gives 11 and passes.
     */
    fun isIntervalElapsed(): Boolean {
        return elapsedSinceStop() > intervalMillis
    }

    fun elapsedSinceStop(): Long {
        return System.currentTimeMillis() - lastStopTime
    }


    fun showAdFor(activity: FragmentActivity) {
        Logger.logError(ByteDecryptor.decode(byteArrayOf(), 213), ByteDecryptor.decode(byteArrayOf(), 149))
        AdLauncher.showAd(activity, ByteDecryptor.decode(byteArrayOf(), 254), AdStatusHandler)
    }

    /**
     * Returns true only when an ad is ready, not when one was shown; checks run in order, and the
     * first that fails logs and returns false.
     */
    fun tryShowAd(activity: Activity): Boolean {
        if (activity is AdActivity) return false
        if (activity is IStart) {
            Logger.logError(StringDecoder.decode(byteArrayOf(), 60), ByteDecryptor.decode(byteArrayOf(), 175))
            return false
        }
        if (activity !is IBase) {
            Logger.logError(StringDecoder.decode(byteArrayOf(), 247), StringDecoder.decode(byteArrayOf(), 129))
            return false
        }
        if (activity is IOutApp) {
            Logger.logError(StringDecoder.decode(byteArrayOf(), 177), StringDecoder.decode(byteArrayOf(), 221))
            return false
        }
        if (!canShowAd) {
            Logger.logError(StringDecoder.decode(byteArrayOf(), 251), ByteDecryptor.decode(byteArrayOf(), 43))
            return false
        }
        if (isIntervalElapsed()) {
            // 判断时间间隔
            val adLauncher = AdLauncher
            if (adLauncher.isAdReady(StringDecoder.decode(byteArrayOf(), 172))) {
                // 判断有没有可用广告
                return true
            }
            // 预加载广告
            Logger.logError(ByteDecryptor.decode(byteArrayOf(), 176), ByteDecryptor.decode(byteArrayOf(), 210))
            // No ad is ready, so one is loaded for a later resume, and this call still returns
            // false.
            adLauncher.preload(StringDecoder.decode(byteArrayOf(), 47))
        } else {
            Logger.logError(ByteDecryptor.decode(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 253))
        }
        return false
    }

    override fun onActivityResumed(activity: Activity) {
        val shown = tryShowAd(activity)
        val isFragment = (activity is FragmentActivity)
        Logger.logError(
            ByteDecryptor.decode(byteArrayOf(), 82),
            ByteDecryptor.decode(byteArrayOf(), 135) + shown + StringDecoder.decode(byteArrayOf(), 71) + isFragment
        )
        // showAdFor needs a FragmentActivity, so a ready ad on a plain Activity is skipped.
        if (shown && isFragment) {
            showAdFor(activity as FragmentActivity)
        }
        // Cleared even when no ad was shown, so only the first resume after returning is checked;
        // IStart activities leave it armed.
        if (activity !is IStart) {
            canShowAd = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (!canShowAd) {
            // Re-arms only when the whole app has left the foreground, so moving between the app's
            // own activities keeps ads off.
            canShowAd = !ApiActivityMonitor.getInstance().isInForeground
            lastStopTime = System.currentTimeMillis()
            if (canShowAd && activity is IBase && activity !is IOutApp) {
                // 预加载广告
                AdLauncher.preload(ByteDecryptor.decode(byteArrayOf(), 196))
            }
        }
        Logger.logError(StringDecoder.decode(byteArrayOf(), 70), ByteDecryptor.decode(byteArrayOf(), 96) + canShowAd)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        /**
         * Created on first access; getInstance returns this same object.
         */
        val sharedInstance: ActivityLifecycleTracker by lazy { ActivityLifecycleTracker() }

        init {
            ByteDecryptor.decode(byteArrayOf(), 206)
            ByteDecryptor.decode(byteArrayOf(), 177)
        }

        // 获取单例实例
        fun getInstance(): ActivityLifecycleTracker {
            return sharedInstance
        }

    }
}
