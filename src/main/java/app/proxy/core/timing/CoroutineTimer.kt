/*
 * Forwards DeviceInfo's ready LiveData, which becomes true after runPendingAction.
 */
package app.proxy.core.timing

import androidx.lifecycle.LiveData

/** 启动就绪状态:设备信息(SDK 的 init)完成后为 true */
object CoroutineTimer {

    fun getReadyState(): LiveData<Boolean> = DeviceInfo.stateLiveData
}
