package com.mc.cpyr.running.common.bank

import lib.step.flow.core.base.task.BalanceUpdater

suspend fun BalanceRunner(r: BalanceUpdater) {
    r.update()
}
