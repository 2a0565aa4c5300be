/*
 * Receives the content SDK's init result and only logs whether it succeeded.
 */
package app.ads.draw

import android.util.Log
import com.bytedance.sdk.dp.DPSdkConfig

object InitCompleteListener : DPSdkConfig.InitListener {
    override fun onInitComplete(isSuccess: Boolean) {
        Log.e("DefaultAppDe", "init result=$isSuccess")
    }
}
