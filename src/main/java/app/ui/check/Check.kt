/*
 * One network test, read from the system connectivity service.
 */
package app.ui.check

import android.content.Context
import android.net.ConnectivityManager

/** 环境检查 */
object Check {

    /** 有可用网络时为 true(新闻页要加载网络内容) */
    @Suppress("DEPRECATION")
    fun isAllowed(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing service and no active network both give false rather than an error.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
