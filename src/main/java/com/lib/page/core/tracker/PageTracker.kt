/*
 * Holds one process-wide, ordered set of live activities. Register adds an activity once and
 * observes its lifecycle, so that onDestroy removes it again.
 */
package com.lib.page.core.tracker

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps the pages registered with it while they live; a page leaves when it is destroyed.
 */
class PageTracker private constructor() {

    private val pages = LinkedHashSet<Activity>()

    fun register(page: Activity) {
        // Activities that are not LifecycleOwners are ignored, and a repeat registration adds no
        // second observer.
        if (page !is LifecycleOwner || !pages.add(page)) return
        page.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                pages.remove(page)
            }
        })
    }

    companion object {
        private val tracker: PageTracker by lazy { PageTracker() }

        fun getInstance(): PageTracker = tracker
    }
}
