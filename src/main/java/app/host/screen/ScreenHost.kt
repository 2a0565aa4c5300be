/*
 * A one-method contract; the implementing activity decides what setActive does.
 */
package app.host.screen

/** An activity hosting a screen that can be set inactive (an ad on it was clicked). */
interface ScreenHost {
    fun setActive(active: Boolean)
}
