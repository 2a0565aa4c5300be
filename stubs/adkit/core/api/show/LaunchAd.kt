// Stands in for adkit.core.api.show.launchAd of the kit that shows the com.dn.sdk ad SDK's ads (not served):
// shows nothing and reports the ad closed, posted to the main thread.
package adkit.core.api.show

import android.os.Handler
import android.os.Looper
import com.dn.sdk.ad.entries.loader.AdLoad

fun AdLoad.launchAd(onClose: () -> Unit) {
    Handler(Looper.getMainLooper()).post(onClose)
}
