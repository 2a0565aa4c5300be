package com.mc.cpyr.running.common.bank

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers as oo0o00Oo

object MainScopeHolder : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(oo0o00Oo.IO)
    }
}
