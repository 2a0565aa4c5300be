// Stands in for com.dn.sdk.ad.entries.loader.AdInstance of the com.dn.sdk ad SDK (not served): loads a
// reward ad (or not) at an index for a fragment manager. Loads at once. Only the members the code calls.
package com.dn.sdk.ad.entries.loader

import androidx.fragment.app.FragmentManager

class AdInstance(val rewarded: Boolean, val index: Int) {

    fun load(fm: FragmentManager, placement: String): AdLoad = AdLoad(placement)

    companion object {
        fun getDefaultPlacement(): String = "dn_reward"
    }
}
