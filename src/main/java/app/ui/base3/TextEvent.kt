/*
 * An event carrying optional text; BaseFragment logs and shows non-null text.
 */
package app.ui.base3

class TextEvent (val text: String?) : BaseMarker()
