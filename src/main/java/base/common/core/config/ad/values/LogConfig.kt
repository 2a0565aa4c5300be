/*
 * Each call returns the same fixed string, so every caller sees one placement and the same tags.
 */
package base.common.core.config.ad.values

/**
 * The ad page's values: the placement it uses when the page names none, and the tags its logs
 * put before a play and a show result.
 */
object LogConfig {

    fun defaultPlacement(): String = "draw"

    fun playTag(): String = "play"

    fun showTag(): String = "show"
}
