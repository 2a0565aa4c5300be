/*
 * Only the exact text "true" selects the charging icon; any other name, "True" included, gets the
 * normal one.
 */
package app.common.battery.data.model

import com.android.bbctsuwm.zictsapple.R

/** The panel's battery icon for a stage's icon name. */
object BatteryIcons {
    fun iconFor(name: String): Int =
        if (name == true.toString()) R.drawable.battery_charging else R.drawable.battery_normal
}
