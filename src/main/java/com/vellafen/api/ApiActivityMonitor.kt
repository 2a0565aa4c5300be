/*
 * Tracks the app's activities and whether the process is in the foreground, through one lazily
 * created shared instance. After register is called, ActivityCallbacks updates the activity sets
 * and the current activity on each platform callback, then forwards the same event to every
 * listener in lifecycleCallbacks. LifecycleChecker watches the whole process through
 * ProcessLifecycleOwner and posts true or false into foregroundState, which callers read through
 * foreground or isInForeground. finishOtherActivities acts on the set that ActivityCallbacks
 * maintains, so it only sees activities created after register ran.
 */
package com.vellafen.api

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.storage.core.LogChannel
import app.image.log.log
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData

/**
 * app生命周期监听
 */
class ApiActivityMonitor private constructor() {


    companion object {

        /**
         * The lazy delegate uses its default synchronized mode, so concurrent first calls to
         * getInstance still produce one instance.
         */
        private val instanceHolder = lazy {
            ApiActivityMonitor()
        }

        init {
            ByteDecryptor.decrypt(byteArrayOf(), 75)
        }

        fun getInstance(): ApiActivityMonitor {
            return instanceHolder.value
        }
    }


    /**
     * Listeners added here get each activity event after this monitor has updated its own sets, in
     * list order.
     */
    val lifecycleCallbacks: MutableList<ActivityLifecycleCallbacks> = ArrayList()

    /** 当前显示的Activity  */
    private var currentActivity: Activity? = null

    /** 已启动的Activity集合  */
    private val startedActivities: ArraySet<Activity> = ArraySet()

    /** 已显示的Activity集合  */
    private val resumedActivities: ArraySet<Activity> = ArraySet()

    /** app的显示状态  */
    private val foregroundState = MutableLiveData(true)

    /**
     * app在前台
     */
    val foreground: LiveData<Boolean> = foregroundState

    /**
     * A null value also reads as false; because the initial value is true, this reports true until
     * the process first reaches ON_STOP.
     */
    val isInForeground: Boolean
        get() = foreground.value == true


    /**
     * 关闭某个Activity的其他页面
     * @param activity 当前存在activity
     */
    fun finishOtherActivities(activity: Activity) {
        // Finishes every activity that has been created and not yet destroyed, except the given
        // one, which is compared with ==.
        for (otherActivity in startedActivities) {
            if (activity == otherActivity) continue
            otherActivity.finish()
        }
    }


    /**
     * 监听
     */
    fun register(application: Application) {
        // Each call adds another callback and observer pair, so calling register twice makes every
        // event be handled twice.
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleChecker())
    }

    private inner class ActivityCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LogChannel.log(
                ByteDecryptor.decrypt(byteArrayOf(), 113),
                ByteDecryptor.decrypt(byteArrayOf(), 36) + activity
            )
            // Added at creation and removed only at destruction, so this set holds activities from
            // onCreate to onDestroy, not only started ones.
            startedActivities!!.add(activity)
            for (callbacks in lifecycleCallbacks!!) {
                callbacks.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            LogChannel.log(
                StringDecoder.decode(byteArrayOf(), 91),
                ByteDecryptor.decrypt(byteArrayOf(), 67) + activity
            )
            for (callbacks in lifecycleCallbacks!!) {
                callbacks.onActivityStarted(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            LogChannel.log(
                ByteDecryptor.decrypt(byteArrayOf(), 10),
                StringDecoder.decode(byteArrayOf(), 61) + activity
            )
            // Set to the most recently resumed activity.
            currentActivity = activity
            resumedActivities!!.add(activity)
            for (callbacks in lifecycleCallbacks!!) {
                callbacks.onActivityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            LogChannel.log(
                ByteDecryptor.decrypt(byteArrayOf(), 239),
                ByteDecryptor.decrypt(byteArrayOf(), 144) + activity
            )
            for (callbacks in lifecycleCallbacks!!) {
                callbacks.onActivityPaused(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            LogChannel.log(
                StringDecoder.decode(byteArrayOf(), 119),
                StringDecoder.decode(byteArrayOf(), 115) + activity
            )
            // Clears only if the stopped activity is still current: when A opens B, B resumes
            // (current = B) before A stops, so current stays B.
            if (currentActivity == activity) {
                currentActivity = null
            }
            // Removed at stop rather than at pause, so a paused but still visible activity stays
            // in this set.
            resumedActivities!!.remove(activity)
            for (callbacks in lifecycleCallbacks!!) {
                callbacks.onActivityStopped(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            LogChannel.log(
                ByteDecryptor.decrypt(byteArrayOf(), 18),
                ByteDecryptor.decrypt(byteArrayOf(), 190) + activity
            )
            for (callbacks in lifecycleCallbacks!!) {
                callbacks.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            LogChannel.log(
                StringDecoder.decode(byteArrayOf(), 63),
                ByteDecryptor.decrypt(byteArrayOf(), 153) + activity
            )
            if (currentActivity == activity) {
                currentActivity = null
            }
            startedActivities!!.remove(activity)
            for (callbacks in lifecycleCallbacks!!) {
                callbacks.onActivityDestroyed(activity)
            }
        }
    }

    /**
     * These events describe the whole process: ON_START when its first activity starts, ON_STOP
     * after its last activity has stopped.
     */
    private inner class LifecycleChecker : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            LogChannel.log(
                ByteDecryptor.decrypt(byteArrayOf(), 227),
                StringDecoder.decode(byteArrayOf(), 59)
            )
            // postValue hands the value to the main thread later, so two quick changes may reach
            // observers only as the latest one.
            foregroundState!!.postValue(true)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            LogChannel.log(
                StringDecoder.decode(byteArrayOf(), 179),
                ByteDecryptor.decrypt(byteArrayOf(), 203)
            )
            foregroundState!!.postValue(false)
        }
    }
}
