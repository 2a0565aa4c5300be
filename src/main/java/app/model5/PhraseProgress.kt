/*
 * Equality, hashing and copy cover only phrase and isCorrect. note and position sit in the body,
 * so two cells that differ only there compare equal.
 */
package app.model5

/**
 * One cell of the 4x4 idiom grid: its character (null for an empty cell), whether it is the cell
 * to guess, the answer put in it and its place in the grid.
 */
data class PhraseProgress(val phrase: String?, val isCorrect: Boolean = false) {
    var note: String? = null
    var position: Int? = null
}
