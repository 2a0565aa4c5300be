/*
 * Contract for a module that is started by one call.
 */
package app.module

interface Startable {
    fun start() // 启动模块
}
