/*
 * addPrefix returns the very string object it is given, adding and copying nothing.
 */
package app.lottie.overlay

/**
 * Puts the prefix in front of a button label. No caller shows what the prefix is (the labels
 * themselves are hidden strings), so the label is handed back as it is.
 */
object PrefixUtil {

    fun addPrefix(text: String): String = text
}
