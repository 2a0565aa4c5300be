/*
 * Suspends on the step's awaitBalanceUpdate call and returns when it does.
 */
package com.mc.cpyr.running.common.bank

import app.task.chain.core.base.flow.TaskChain.Step as BalanceUpdater

suspend fun BalanceRunner(r: BalanceUpdater) {
    r.awaitBalanceUpdate()
}
