/*
 * Works as a single pass-through step, so decode(x) equals x for every x.
 */
package app.config.remote

/**
 * The cipher of encrypted response data. Its key is hidden like the app's other strings, so it
 * decrypts nothing: it hands back the text it is given.
 */
object ConfigCipher {
    fun decode(text: String): String = text
}
