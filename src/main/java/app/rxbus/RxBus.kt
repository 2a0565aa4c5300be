/*
 * A process-wide event bus that keeps registered objects in a set and delivers events to them by
 * reflection. Callers get the single instance from getInstance, register objects, then call
 * postEventToAll from a coroutine. It walks the set on the IO dispatcher and hands each object to
 * dispatchToSubscriber, which runs matching @Subscribe methods on the Main dispatcher.
 */
package app.rxbus

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.log.LogConfig.Logger
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RxBus {
    /**
     * Iteration uses a snapshot, so registering or unregistering during a post does not throw;
     * adding an equal object twice keeps one entry.
     */
    private val subscribers: CopyOnWriteArraySet<Any> = CopyOnWriteArraySet<Any>()
    val logger: Logger.EventViewModel
        get() {
            // A logger is looked up again on every read of this property.
            val logger: Logger.EventViewModel = Logger.getLogger(ByteDecryptor.decryptBytes(byteArrayOf(), 219))
            return logger
        }

    companion object {
        /**
         * Built once, under a lock, on the first getInstance call.
         */
        private val lazyInstance: RxBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RxBus() }

        fun getInstance(): RxBus = lazyInstance
    }

    @Synchronized
    fun register(subscriber: Any) {
        subscribers.add(subscriber)
        logger.log(
            ByteDecryptor.decryptBytes(
                byteArrayOf(),
                216
            ) + subscriber + ByteDecryptor.decryptBytes(byteArrayOf(), 173) + subscribers.size
        )
    }

    @Synchronized
    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    suspend fun postEventToAll(event: Any) {
        withContext(Dispatchers.IO) {
            // The try wraps the whole loop, so a reflection exception from one subscriber stops
            // delivery to every later one.
            try {
                for (subscriber in subscribers) {
                    logger.log(ByteDecryptor.decryptBytes(byteArrayOf(), 239) + subscriber)
                    dispatchToSubscriber(subscriber, event)
                }
            } catch (e: IllegalAccessException) {
                logger.error(StringDecoder.decode(byteArrayOf(), 172) + e.message)
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                logger.error(StringDecoder.decode(byteArrayOf(), 167) + e.message)
                e.printStackTrace()
            }
        }
    }

    // Invokes every @Subscribe method whose first parameter type has the same class name as the event.
    private suspend fun dispatchToSubscriber(subscriber: Any, event: Any) {
        // Only methods declared on the object's own class are seen, not inherited ones.
        val methods = subscriber.javaClass.declaredMethods
        for (i in methods.indices) {
            if (methods[i].isAnnotationPresent(Subscribe::class.java)) {
                val params = methods[i].parameterTypes
                logger.log(
                    ByteDecryptor.decryptBytes(
                        byteArrayOf(),
                        11
                    ) + event.javaClass.name + StringDecoder.decode(
                        byteArrayOf(),
                        115
                    ) + params[0].name
                )
                // Names must match exactly, so a method taking a supertype or interface of the
                // event is skipped.
                if (event.javaClass.name == params[0].name) {
                    withContext(Dispatchers.Main) {
                        // Only the event is passed, so a matching method must take exactly one
                        // parameter.
                        methods[i].invoke(subscriber, event)
                    }
                }
            }
        }
    }
}
