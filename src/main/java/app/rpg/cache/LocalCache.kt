/*
 * redTicket points at the nested RedTicket object.
 */
package app.rpg.cache

import app.store.shared.SharedStore

/**
 * Locally cached account values.
 */
object LocalCache {

    val redTicket = RedTicket

    /** The red-ticket balance kept in [SharedStore]. */
    object RedTicket {
        /** Posts the kept balance again, so that its observers refresh after a withdrawal. */
        fun refresh(key: String) {
            // postValue delivers the same value on the main thread, so any thread may call this.
            SharedStore.cache().postValue(SharedStore.cache().value)
        }
    }
}
