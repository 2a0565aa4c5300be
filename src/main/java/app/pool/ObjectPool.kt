/*
 * A FIFO pool backed by a ConcurrentLinkedQueue: acquire returns null when empty, and push and
 * release both append an item.
 */
package app.pool

import java.util.concurrent.ConcurrentLinkedQueue

class ObjectPool<T> {
    @JvmField
    val items = ConcurrentLinkedQueue<T>()

    fun acquire(): T? = items.poll()

    fun size(): Int = items.size

    fun push(item: T) {
        items.add(item)
    }

    fun release(item: T) {
        items.add(item)
    }

    fun discard(item: T) = items.remove(item)
}
