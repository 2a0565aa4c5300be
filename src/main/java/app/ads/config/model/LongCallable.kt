/*
 * Wraps a fixed Long as a Callable, and call returns it unchanged.
 */
package app.ads.config.model

import java.util.concurrent.Callable

class LongCallable<V>(@JvmField val value: Long) : Callable<Long> {
    override fun call(): Long = value
}
