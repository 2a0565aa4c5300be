package app.store.shared

import lib.observable.ObservableValue

/**
 * Process-wide holder of a shared observable integer.
 */
object SharedStore {

    val cache = ObservableValue<Int>()

    /** The same holder, as RpgRepository asks for it: the red-ticket balance. */
    fun cache(): ObservableValue<Int> = cache
}
