/*
 * Singleton Navigator that forwards every navigate and navigateWithParams call to each listener in
 * a CopyOnWriteArrayList. track, dispatch and the nested Analytics methods are shortcuts onto
 * these two broadcasts, and addListener controls which listeners join.
 */
package app.proxy.core.timing

import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.file.open.Navigator
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 观察者广播
 */
object EventDispatcher : Navigator {

    // CopyOnWriteArrayList 提供了线程安全的添加/删除/遍历操作
    val listeners = CopyOnWriteArrayList<Navigator>()

    /**
     * 便捷方法 - 直接发送事件
     */
    @JvmStatic
    fun track(event: String, params: Map<String, String>) {
        navigateWithParams(event, params)
    }

    /**
     * 广播事件
     * 内部使用迭代器保证线程安全
     * @param event 事件名称
     * @param params 事件参数
     */
    override fun navigateWithParams(event: String, params: Map<String, String>) {
        // Iteration runs over a snapshot, so listeners added during the loop miss this event; no
        // exception is caught, so a throwing listener stops delivery to later ones.
        for (listener in listeners) {
            listener.navigateWithParams(event, params)
        }
    }

    /**
     * 添加监听器
     * @param listener 要添加的监听器
     */
    fun addListener(listener: Navigator) {
        // 类型检查 - 确保同类型的监听器只添加一次
        val exists = listeners.any { it::class.java.isInstance(listener) }
        // The new listener is refused if it is an instance of any existing listener's class, so a
        // subclass of a registered class is also rejected.
        if (exists) {
            // Logs a warning naming the rejected class and returns without adding it.
            Logger.warn(StringDecoder.decode(ByteArray(0), 198) + listener::class.java + "}")
            return
        }
        listeners.add(listener)
    }

    fun dispatch(event: String) = navigate(event)

    override fun navigate(event: String) {
        for (listener in listeners) {
            listener.navigate(event)
        }
    }

    /** 埋点：单个事件名 */
    object Analytics {
        /**
         * Both methods pass only the event name into the same broadcast as dispatch.
         */
        fun navigate(event: String) = EventDispatcher.navigate(event)
        fun onEvent(event: String) = EventDispatcher.navigate(event)
    }
}
