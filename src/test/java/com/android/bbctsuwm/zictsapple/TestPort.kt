package com.android.bbctsuwm.zictsapple

import java.net.ServerSocket

/** One port for the server stand-in in every test of this JVM: the app builds its clients once. */
object TestPort {
    val port: Int
        get() = System.getProperty("test.server.port")?.toInt()
            ?: ServerSocket(0).use { it.localPort }.also { System.setProperty("test.server.port", it.toString()) }
}
