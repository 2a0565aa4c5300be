/*
 * resolve answers null whatever code it is given.
 */
package app.config.remote

/**
 * Turns a config field's short code into its JSON name. The names the codes stand for are hidden,
 * so no code resolves and fields keep their own names.
 */
object StringResolver {
    fun resolve(code: String): String? = null
}
