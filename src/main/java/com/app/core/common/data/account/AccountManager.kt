/*
 * Reads the balance on every access, and gets 0 while the bank has posted no value. The single
 * instance is created under a lock on first use.
 */
package com.app.core.common.data.account

import com.mc.cpyr.running.common.bank.AppConfig

/**
 * The signed-in account as the pages read it: its gold balance is the one the coin bank last
 * reported.
 */
class AccountManager private constructor() {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountManager() }
    }

    val balance: Float
        get() = AppConfig.balanceData.value?.toFloat() ?: 0f
}
