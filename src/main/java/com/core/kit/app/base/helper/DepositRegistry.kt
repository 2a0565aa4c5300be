package com.core.kit.app.base.helper

/**
 * 进程内的寄存处:按 key 存放对象,供页面之间传递(如容器页要显示的 Fragment)。
 */
class DepositRegistry private constructor() {

    private val values = HashMap<String, Any>()

    fun put(key: String, value: Any) {
        synchronized(values) { values[key] = value }
    }

    fun get(key: String): Any? = synchronized(values) { values[key] }

    companion object {
        val instance: DepositRegistry by lazy { DepositRegistry() }
    }
}
