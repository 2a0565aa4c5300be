/*
 * Equality, hashing and copy use only name, because position and checked are body properties
 * outside the data class constructor.
 */
package app.model5

/**
 * One answer option of the idiom quiz: a character, where it stands in the option list and
 * whether it is the picked one.
 */
data class CounterRecord(val name: String) {
    val key: String get() = name
    var position: Int = 0
    var checked: Boolean = false
}
