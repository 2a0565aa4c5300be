/*
 * Gives one lazily built instance. getUserId reads the id from the current session on every call,
 * so a change of session shows at once; with no session it gives "".
 */
package app.common.user

import app.redpack.session.SessionStore

/**
 * The signed-in user, as the account session ([SessionStore]) keeps it.
 */
class UserManager private constructor() {

    companion object {
        private val user by lazy { UserManager() }

        fun getInstance(): UserManager = user
    }

    fun getUserId(): String = SessionStore.session?.userid ?: ""
}
