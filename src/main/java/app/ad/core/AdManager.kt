/*
 * dialogTheme holds the style resource id for ad dialogs and is fixed when the object first loads.
 */
package app.ad.core

import com.android.bbctsuwm.zictsapple.R

/**
 * Settings of the ad dialogs: the theme of the full-screen dialog an ad is shown in.
 */
object AdManager {

    val dialogTheme: Int = R.style.ad_dialog
}
