/*
 * Stores callbacks in an ArrayMap keyed by hashCode, with every method synchronized on that map.
 */
package app.callback

import android.util.ArrayMap
import io.reactivex.rxjava3.functions.Consumer

/**
 * 通用回调注册表, 支持任意类型回调接口的注册/遍历
 *
 * @param Callback 回调类型
 */
class CallbackRegistry<Callback : Any> {

    // 使用ArrayMap存储回调，key为回调的hashCode
    val callbacks = ArrayMap<Int, Callback>()

    // 注册回调, 相同hashCode的回调不会重复注册
    fun register(callback: Callback?) {
        // 加锁保证线程安全
        synchronized(callbacks) {
            // 使用hashCode作为key存储回调函数
            var key = if (callback != null) callback.hashCode() else 0
            // An object whose hashCode is already a key is ignored: of two callbacks both hashing
            // to 7, only the first stays.
            if (!callbacks.containsKey(key)) {
                callbacks.put(key, callback)
            }
        }
    }

    // 移除注册
    fun unregister(callback: Callback?) {
        // 加锁保证线程安全
        synchronized(callbacks) {
            // 使用hashCode作为key查找回调函数
            val key = callback.hashCode()  // 与 register 方法保持一致
            // hashCode on null gives 0, as in register, and any object with an equal hash removes
            // the entry stored under it.
            if (callbacks.containsKey(key)) {
                callbacks.remove(key)
            }
        }
    }

    // 逐个分发给已注册的回调
    fun forEach(consumer: Consumer<Callback>) {

        // 加锁保证线程安全
        synchronized(callbacks) {
            // Consumers run while the lock is held, so register and unregister calls from other
            // threads wait until the whole pass ends.
            for (x in 0 until callbacks.size) {
                try {
                    consumer.accept(callbacks.valueAt(x))
                } catch (e: Exception) {
                    // An exception from one callback is printed and the loop goes on to the rest.
                    e.printStackTrace()
                }
            }
        }
    }
}
