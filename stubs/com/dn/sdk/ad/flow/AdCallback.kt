// Stands in for com.dn.sdk.ad.flow.AdCallback of the com.dn.sdk ad SDK, which no registry serves:
// one of the SDK's ordered flows, started by onStart and ended by finish. Runs no flows of its own.
// Only the members the code calls.
package com.dn.sdk.ad.flow

import android.content.Context
import android.os.Handler
import android.os.Looper

abstract class AdCallback(context: Context) {

    val handler = Handler(Looper.getMainLooper())

    open fun onStart() {}

    abstract fun isNewUser(): Boolean

    abstract fun getOrder(): Int

    fun finish() {
        // The SDK would start its next flow here; none is registered in this build.
    }
}
