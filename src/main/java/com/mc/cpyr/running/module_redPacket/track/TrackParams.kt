package com.mc.cpyr.running.module_redPacket.track

import android.os.Build

/** Parameters every red-packet analytics event carries. */
object TrackParams {
    fun commonParam(): Pair<String, String> = "model" to Build.MODEL
}
