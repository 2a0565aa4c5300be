/*
 * Walks the app's start chain as far as it goes. It builds each activity from the intent the
 * previous one started, answers any permission request with a grant, and runs 15 s of virtual
 * looper time. It stops when an activity starts nothing that has a component. The last activity's
 * decor view is then drawn into a bitmap and saved as a PNG. NATIVE graphics mode makes
 * Robolectric render real pixels, which the picture needs.
 */
package com.android.bbctsuwm.zictsapple

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.CoinsArea
import stubs.server.ConfigArea
import stubs.server.LotteryArea
import stubs.server.NewsArea
import stubs.server.ReadRewardArea
import stubs.server.RedPackArea
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`; surefire leaves it out of the test run):
 * starts the app from its launcher activity as the home screen would, grants what it asks for as a
 * person would, follows each activity it starts, and writes the screen it reaches to target/screen.png.
 * The server stand-in runs on this machine, and the setting points the app's clients at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val coins = CoinsArea()
        // The read-reward area wraps the same coin area, so rewards credited through it show in
        // the coin balances.
        TestServer.serve(ConfigArea(), coins, ReadRewardArea(coins), LotteryArea(), RedPackArea(), NewsArea())
        // The manifest's startup provider runs its initializers, as Android does before any activity.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        val app = RuntimeEnvironment.getApplication()
        // Starts from the launcher intent, as the home screen would.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // Building each activity from its intent keeps the extras the previous activity put
            // there.
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // The most recent permission request the activity made, or null if it made none.
            val asked = shadowOf(activity).lastRequestedPermission
            if (asked != null) {
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                // Answers with every permission granted, in the order requested, since the results
                // array runs parallel to the permissions array.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            // 15 s of virtual time lets splash timers and posted work run before the next start is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            // The next activity it started (the permission request has no component).
            intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
        }
        // The !! holds once the loop has run at least once.
        val root: View = activity!!.window.decorView
        // The size comes from the laid-out decor view; createBitmap throws if the width or height
        // is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The start.png system property overrides the path; the default path is relative to the
        // working directory.
        val out = File(System.getProperty("start.png", "target/screen.png"))
        // PNG is lossless, so the quality value of 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.name} -> ${out.absolutePath}")
    }
}
