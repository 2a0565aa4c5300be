/*
 * Supplier object: invoking it returns the SessionStore object itself.
 */
package app.rpg.data

import app.redpack.session.SessionStore

object DefaultStateProvider : () -> SessionStore {
    override fun invoke() = SessionStore
}
