/*
 * Keeps one server port for the whole JVM and starts a new AppServer on it for each test. The
 * server's base URL goes into a system property; stop clears that property and stops the server.
 * idleUntil and idle alternate main-looper idling with short sleeps, so answers from server
 * threads can be posted and then run.
 */
package com.android.bbctsuwm.zictsapple

import android.os.Looper
import app.network.http.HttpClientProvider
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import java.net.ServerSocket

/** The server stand-in for tests: one port in every test of this JVM, since the app builds its clients once. */
object TestServer {
    /**
     * The first read binds port 0 to get a free port, closes the socket and stores the number in a
     * system property; later reads reuse it.
     */
    val port: Int
        get() = System.getProperty("test.server.port")?.toInt()
            ?: ServerSocket(0).use { it.localPort }.also { System.setProperty("test.server.port", it.toString()) }

    /** Starts the stand-in with [areas] on [port] and points the app's clients at it (the setting). */
    fun serve(vararg areas: AppServer.Area): AppServer {
        val server = AppServer(port)
        areas.forEach { server.add(it) }
        // start() returns the running server, whose baseUrl goes into the property the app's
        // clients read.
        System.setProperty(HttpClientProvider.BASE_URL_PROPERTY, server.start().baseUrl)
        return server
    }

    fun stop(server: AppServer) {
        System.clearProperty(HttpClientProvider.BASE_URL_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until [done] holds; server answers arrive on other threads. */
    fun idleUntil(done: () -> Boolean) {
        // At most 200 rounds of 25 ms, about 5 s, then returns without failing, so callers assert
        // afterwards.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** Runs the main looper a while, for answers that no check waits on. */
    fun idle() = repeat(10) {
        // Ten rounds of 25 ms, about a quarter of a second.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }
}
