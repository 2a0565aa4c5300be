/*
 * Hands the context, unit id and callback to AdLauncher.showAd as given, and returns its Boolean
 * unchanged.
 */
package com.ad.ui.splash.awaken

import ad.dialog.AdLauncher
import android.content.Context
import app.core.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * The "awaken" ad of a page opened by a deep link: a full-screen ad of the position, whose
 * statuses go to [callback].
 */
object AwakenAdLoader {

    fun show(context: Context, unitId: String, callback: Consumer<AdStatus>): Boolean {
        return AdLauncher.showAd(context, unitId, callback)
    }
}
