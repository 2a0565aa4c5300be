/*
 * Reports whether the device has an active network by reading the ConnectivityManager obtained
 * through AppContext.context. On Android Q and later it inspects the capabilities of the active
 * network, and earlier versions use the legacy active NetworkInfo. Any exception, including the
 * one thrown when the system service is missing, is printed and treated as disconnected.
 */
package app.storage.core

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.crypto.codec.ByteDecryptor as StringDecoder

object NetworkUtils {
    // 判断网络是否连接。
    fun isNetworkConnected(): Boolean {
        try {
            // 获取连接管理器
            val connectivityManager = getConnectivityManager()
            // 根据SDK版本选择相应的检查方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return networkCapabilities?.let {
                    // Only cellular, Wi-Fi and Ethernet transports count, and null capabilities
                    // (no active network) give false.
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                return networkInfo != null && networkInfo.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // 获取连接管理器。
    fun getConnectivityManager(): ConnectivityManager {
        val systemService = AppContext.context.getSystemService(StringDecoder.decryptString(ByteArray(0), 210))
        if (systemService == null) {
            throw NullPointerException(StringDecoder.decryptString(ByteArray(0), 89))
        }
        return systemService as ConnectivityManager
    }
}
