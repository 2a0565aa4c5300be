package app.data.core.common.util.guard

import app.common.process.ProcessFilter

/**
 * 启动拦截:只在主进程中初始化
 */
object StartupGuard {

    /** 当前进程名 */
    fun currentState(): String = ProcessFilter.currentProcessName()

    /** 不是主进程时拦截 */
    fun isBlocked(processName: String): Boolean = !ProcessFilter.isMainProcess(processName)
}
