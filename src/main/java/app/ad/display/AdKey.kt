/*
 * Wraps a string as a key whose equality follows the string.
 */
package app.ad.display

data class AdKey(val value:String)
