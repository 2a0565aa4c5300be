/*
 * A process-wide flag that only turns on: nothing here ever clears it, and reads are atomic.
 */
package app.device.probe

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Export SDK 已初始化的标记,由 [app.export.sdk.core.ExportSdk.init] 设置
 */
object FlagHolder {

    private val flag = AtomicBoolean(false)

    fun set() {
        flag.set(true)
    }

    fun isSet(): Boolean = flag.get()
}
