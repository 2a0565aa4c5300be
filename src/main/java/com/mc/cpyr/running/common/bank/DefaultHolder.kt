/*
 * A shared provider function, exposed to Java as a static field, creates a fresh WithdrawApi on
 * every call.
 */
package com.mc.cpyr.running.common.bank

import network.api.request.ApiClient as WithdrawApi

/** Supplies a new withdraw API client. */
class DefaultHolder : () -> WithdrawApi {
    override fun invoke(): WithdrawApi {
        return WithdrawApi()
    }

    companion object {
        @JvmField
        val instance = DefaultHolder()
    }
}
