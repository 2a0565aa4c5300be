/*
 * Checks under Robolectric that the handler CrashHandler.install sets as the thread default
 * reports a crash to the ErrorDispatcher listener, passes it to the handler in the private static
 * defaultHandler field, and then exits. It also checks that collectDeviceInfo names the device. A
 * SecurityManager whose checkExit throws turns the exit into an exception the test can catch, and
 * the earlier manager is put back afterwards.
 */
package app.crash

import android.os.Build
import crash.report.ErrorDispatcher
import crash.report.ErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    /**
     * Thrown from checkExit, it travels out of the exit call the way a refused exit does, so
     * catching this type alone shows that an exit was asked for.
     */
    private class ExitRequested : SecurityException()

    @Suppress("DEPRECATION", "removal")
    @Test
    fun theInstalledHandlerReportsTheCrashPassesItOnAndEndsTheProcess() {
        val passedOn = mutableListOf<Throwable>()
        val previous = Thread.UncaughtExceptionHandler { _, e -> passedOn.add(e) }
        val reported = mutableListOf<Exception?>()
        ErrorDispatcher.setListener(object : ErrorListener {
            override fun onError(message: String?, throwable: Exception?) {
                reported.add(throwable)
            }
        })

        // The app installed the handler at start (app/startup2); the crash is passed on to the
        // handler that was there before, here [previous].
        CrashHandler.install()
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        assertNotSame(previous, handler)
        /**
         * set(null, …) works because the field is static. The recording handler replaces whatever
         * install stored, so the passed-on crash lands in passedOn.
         */
        CrashHandler::class.java.getDeclaredField("defaultHandler").apply { isAccessible = true }.set(null, previous)

        // The handler ends the process: stop the exit here so that the test can look.
        val securityManager = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Left empty so that every other check passes, including the setSecurityManager call
            // in the finally block.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                throw ExitRequested()
            }
        })
        var exited = false
        val crash = IllegalStateException("boom")
        try {
            handler.uncaughtException(Thread.currentThread(), crash)
        } catch (e: ExitRequested) {
            exited = true
        } finally {
            // Restored in finally so that later tests keep the original manager even when the
            // handler throws something else.
            System.setSecurityManager(securityManager)
        }

        assertTrue(exited)
        assertEquals(listOf<Exception?>(crash), reported)
        assertEquals(listOf<Throwable>(crash), passedOn)
    }

    @Test
    fun theCrashLogDescribesTheDevice() {
        val info = CrashHandler.collectDeviceInfo()
        assertTrue(info.contains(Build.MODEL))
        assertTrue(info.contains(Build.MANUFACTURER))
    }
}
