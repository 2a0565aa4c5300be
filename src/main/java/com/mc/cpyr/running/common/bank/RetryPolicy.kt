/*
 * Supplies retry settings, taking the limit from stored preferences and using zero interval and
 * offset.
 */
package com.mc.cpyr.running.common.bank

import lib.sdk.core.cash.main.config.RetryConfig

class RetryPolicy : RetryConfig {
    override fun limit(): Int {
        val config = AppConfig.resolvePreferences(AppConfig.instance)
            ?.data
            ?.getWatch()
            ?.let { it.toIntOrNull() }
        // Missing or non-numeric values fall back to 5.
        return config ?: 5
    }

    override fun interval(): Long = 0L
    override fun offset(): Int = 0
}
