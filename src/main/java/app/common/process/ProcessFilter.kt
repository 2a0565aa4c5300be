package app.common.process

import app.proxy.core.timing.AppRuntime
import app.storage.core.AppContext

/**
 * 进程判断
 */
object ProcessFilter {

    /** 当前进程名 */
    fun currentProcessName(): String = AppRuntime.getInstance().processName()

    /** 进程名与包名相同即为主进程 */
    fun isMainProcess(processName: String): Boolean = processName == AppContext.application.packageName
}
