/*
 * Builds a new coroutine scope on the IO dispatcher at every call, so no scope is cached or
 * shared.
 */
package com.mc.cpyr.running.common.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object MainScopeHolder : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }
}
