/*
 * Its properties have no backing fields, so instances store nothing.
 */
package app.chat.raw

// Every accessor throws.
class ItemDetail {
    val caption: String
        get() = throw NullPointerException()

    val code: Int
        get() = throw NullPointerException()
}
