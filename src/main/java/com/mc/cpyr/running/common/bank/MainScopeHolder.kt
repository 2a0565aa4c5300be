package com.mc.cpyr.running.common.bank

import kotlinx.coroutines.CoroutineScope
import o0000oO0.ooOo0OoO.oo0o00Oo

object MainScopeHolder : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(oo0o00Oo.o00o0O0())
    }
}
