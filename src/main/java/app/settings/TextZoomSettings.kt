/*
 * One lazily created shared instance holds a mutable zoom. It starts at 100, which means unscaled
 * text.
 */
package app.settings

/**
 * The text zoom of the web pages, in percent.
 */
class TextZoomSettings private constructor() {

    var textZoom: Int = 100

    companion object {
        val instance: TextZoomSettings by lazy { TextZoomSettings() }
    }
}
