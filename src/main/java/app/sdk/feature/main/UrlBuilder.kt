/*
 * Trims the input and returns null when nothing remains, e.g. "  " gives null and " a " gives "a".
 */
package app.sdk.feature.main

/**
 * The page address for what the user typed in the hot-news search; none for a blank input.
 */
object UrlBuilder {
    fun joinWithUserId(input: String): String? = input.trim().ifEmpty { null }
}
