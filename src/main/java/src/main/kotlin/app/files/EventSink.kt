/*
 * Stateless singleton that passes event names with their string maps to EventDispatcher.track and
 * keys to EventDispatcher.navigate.
 */
package app.files

import app.crypto.codec.ByteDecryptor
import app.proxy.core.timing.EventDispatcher
import app.common.log.LogConfig.Logger

/**
 * Forwards events to [EventDispatcher].
 */
object EventSink {
    /**
     * Returns this object, so EventSink.instance and EventSink are identical.
     */
    val instance: EventSink get() = this

    private val logger by lazy { Logger.create(ByteDecryptor.decryptBytes(byteArrayOf(), 171)) }

    fun sendEvent(eventName: String, data: Map<String, String>) {
        EventDispatcher.track(eventName, data)
    }

    fun removeEvent(key: String) {
        EventDispatcher.navigate(key)
    }
}
