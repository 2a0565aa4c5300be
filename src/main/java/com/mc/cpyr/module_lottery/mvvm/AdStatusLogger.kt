/*
 * Ad status callback that ignores every status it is given.
 */
package com.mc.cpyr.module_lottery.mvvm

import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 横幅广告状态回调，不做处理
 */
internal object AdStatusLogger : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
    }
}
