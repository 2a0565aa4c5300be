/*
 * Builds the container activity's start intent by navigating through ARouter and capturing the
 * intent that Robolectric records instead of launching. open then uses that intent to start the
 * container for a test. Clearing the recorded starts first makes nextStartedActivity return this
 * navigation's intent, not one left by earlier code.
 */
package com.android.bbctsuwm.zictsapple

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.container3.ContainerActivity
import app.crypto.codec.ByteDecryptor
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Routed pages in the app's container (`/open/activity/container`), as RouteNavigator.navigateTo
 * opens them (its container destination is a hidden string, so it is named here).
 */
object ContainerPages {

    /** The container's start intent for the page at [path]. */
    fun intent(path: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        ARouter.getInstance().build("/open/activity/container")
            .withString(ByteDecryptor.decode(byteArrayOf(), 140), path)
            .navigation(app)
        // If the navigation started nothing, this returns null.
        return shadowOf(app).nextStartedActivity
    }

    /** Starts the container on the page at [path] and returns the page it shows. */
    fun open(path: String): Fragment {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent(path)).setup().get()
        // Idling lets the container's fragment transaction run, so the page is attached before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The page is the fragment in the content container; the !! fails if the container shows
        // none.
        return activity.supportFragmentManager.findFragmentById(android.R.id.content)!!
    }
}
