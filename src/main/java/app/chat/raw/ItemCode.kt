/*
 * Wraps one mutable integer code in a data class.
 */
package app.chat.raw

data class ItemCode(
    var code: Int
)
