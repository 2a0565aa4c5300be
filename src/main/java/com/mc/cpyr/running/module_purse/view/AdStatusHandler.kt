/*
 * Reports a banner show to MessageSender only when the status is SHOW_SUCCESS and ignores every
 * other status.
 */
package com.mc.cpyr.running.module_purse.view

import app.messages.sender.MessageSender
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusHandler : (@ParameterName(name = "status") AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                MessageSender.reportBannerShow()
            }

            else -> {
            }
        }
    }
}
