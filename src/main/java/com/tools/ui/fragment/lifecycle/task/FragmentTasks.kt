package com.tools.ui.fragment.lifecycle.task

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/**
 * Work a page hands to the main thread, run later only while the page is still added.
 */
class FragmentTasks private constructor(private val fragment: Fragment) {

    fun post(block: () -> Unit) {
        handler.post {
            if (fragment.isAdded) block()
        }
    }

    companion object {
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        fun with(fragment: Fragment): FragmentTasks = FragmentTasks(fragment)
    }
}
