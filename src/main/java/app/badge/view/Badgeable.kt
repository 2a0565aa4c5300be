package app.badge.view

/**
 * A view that can show either a numeric badge or a dot badge.
 */
interface Badgeable {
    fun setBadge(number: Int)
    fun setBadge(badge: Boolean)
}
