/*
 * A single style resource id, read from R once when the object loads.
 */
package app.core.scenes

import com.android.bbctsuwm.zictsapple.R

/** Resources of the charge screen: the theme of its exit confirmation. */
object AdManager {
    val dialogTheme: Int = R.style.exit_dialog
}
