package app.support.remote

import app.proxy.core.timing.AppRuntime

/**
 * 进程名与其后缀(":" 之后的部分)
 */
object RemoteKeys {

    /** 当前进程名 */
    fun currentKey(): String = AppRuntime.getInstance().processName()

    /** 进程名中 ":" 之后的部分;主进程为空 */
    fun lookup(key: String): String? = key.substringAfter(':', "")
}
