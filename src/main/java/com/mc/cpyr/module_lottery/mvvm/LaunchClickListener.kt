/*
 * A single shared click listener: any click sends a local broadcast through the application
 * context, with an action string decoded at click time, and the clicked view is ignored.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.basekit.common.core.util.app.Kits
import app.crypto.codec.ByteDecryptor as StringDecoder

internal class LaunchClickListener private constructor() : View.OnClickListener {
    companion object {
        val INSTANCE = LaunchClickListener()
    }

    override fun onClick(v: View) {
        LocalBroadcastManager.getInstance(
            Kits.getContext()
        )
            .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 160)))
    }
}
