/*
 * Wraps a fixed Int as a Callable, and call returns it unchanged.
 */
package app.ads.config.model

import java.util.concurrent.Callable

class IntCallable<V>(@JvmField val value: Int) : Callable<Int> {
    override fun call(): Int = value
}
