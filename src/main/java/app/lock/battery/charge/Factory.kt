/*
 * Hands out BatteryChargeScreenFragment itself as a value, fixed once Factory initializes.
 */
package app.lock.battery.charge

/** The charge screen's factory, as the tab specs reach it. */
object Factory {
    val factory = BatteryChargeScreenFragment
}
