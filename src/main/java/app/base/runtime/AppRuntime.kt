/*
 * Always returns the same fixed event name text.
 */
package app.base.runtime

/** The event the response decryption reports its errors under (the real name is hidden). */
object AppRuntime {
    fun current(): String = "decrypt_error"
}
