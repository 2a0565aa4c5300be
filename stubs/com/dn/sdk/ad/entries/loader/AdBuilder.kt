// Stands in for com.dn.sdk.ad.entries.loader.AdBuilder of the com.dn.sdk ad SDK (not served): loads the
// SDK's default ad for a fragment manager. Loads at once; AdLoad is the loaded ad. Only the members
// the code calls.
package com.dn.sdk.ad.entries.loader

import androidx.fragment.app.FragmentManager

class AdBuilder {

    fun load(fm: FragmentManager, placement: String): AdLoad = AdLoad(placement)

    companion object {
        fun getDefaultPlacement(): String = "dn_default"
    }
}

/** A loaded ad of the stand-in SDK, for its placement. */
class AdLoad(val placement: String)
