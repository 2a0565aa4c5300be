package app.store.shared

import lib.observable.ObservableValue

/**
 * Process-wide holder of a shared observable integer.
 */
object SharedStore {

    val cache = ObservableValue<Int>()
}
