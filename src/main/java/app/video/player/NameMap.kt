/*
 * Identity mapping whose resolve returns its argument unchanged; NameResolver is another name for
 * it.
 */
package app.video.player

/** The ad placement a route's name stands for: the name itself. */
object NameMap {
    fun resolve(name: String): String = name
}

typealias NameResolver = NameMap
