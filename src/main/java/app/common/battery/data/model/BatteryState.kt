/*
 * Wraps an optional list of battery stages and hands back exactly what it was given, so a null
 * list and an empty one stay distinct; each stage only exposes its three values.
 */
package app.common.battery.data.model

/** The battery as the charge screen's panel shows it: its stages, the current one first. */
class BatteryState(private val items: List<Item>?) {

    fun items(): List<Item>? = items

    /** One stage: whether it is charging (the icon's name) and the levels it runs from and to. */
    class Item(private val icon: Boolean, private val startLevel: Int, private val endLevel: Int) {
        fun icon(): Boolean = icon
        fun startLevel(): Int = startLevel
        fun endLevel(): Int = endLevel
    }
}
