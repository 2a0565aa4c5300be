package com.game.app.base.core.helper

import ad.dialog.AdRequestHandler
import androidx.fragment.app.FragmentManager
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.core.model.Consumer

/**
 * Shows a reward video over a page and reports its result (show, close, error).
 */
object AdContainer {
    fun loadAd(fragmentManager: FragmentManager, callback: (AdResult<AdRequest>) -> Unit) {
        AdRequestHandler.showRewardVideo(
            "", // the code does not say which ad slot the mine page's video uses
            fragmentManager,
            callback = object : Consumer<AdResult<AdRequest>> {
                override fun accept(t: AdResult<AdRequest>) = callback(t)
            }
        )
    }
}
