/*
 * Answers the checks an ad request makes before it goes out. An emulator test reads the Build
 * fingerprint and hardware, the brand test is handed to DeviceChecker, recents blocking answers a
 * fixed false, and the last tertiary code is kept in memory.
 */
package app.proxy.core.timing

import android.content.Context
import android.os.Build

/**
 * 广告请求前的设备判断(启动时注册为广告请求校验,返回 true 的请求被拦下)
 */
object AppGuard {

    /** 最近一次记下的次级标记 */
    var tertiary: Int = 0
        /**
         * Written only through reportTertiary and never persisted, so it is 0 in a new process.
         */
        private set

    /** 本构建没有需要从最近任务拦下的情形 */
    fun shouldBlockRecents(): Boolean = false

    /** 模拟器上为 true */
    fun isCompatibleDevice(context: Context): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"

    /** 命中特定品牌时为 true */
    fun isManufacturerMatch(): Boolean = DeviceChecker.isSpecialBrand()

    /** 记下次级标记 [code] */
    fun reportTertiary(code: Int) {
        // Overwrites the previous code; only the latest one is kept.
        tertiary = code
    }
}
