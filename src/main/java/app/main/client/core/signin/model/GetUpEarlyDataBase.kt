/*
 * Persisted morning sign-in record: the list of past sign-in times plus whether the user has
 * signed in, extending Stamped.
 */
package app.main.client.core.signin.model

import app.cache.json.Stamped

data class GetUpEarlyDataBase(
        // 签到历史
        val history: ArrayList<SignInHistory>,
        var isSignIn: Boolean
) : Stamped() {
    override fun refresh() {
        super.refresh()
    }

    data class SignInHistory(
            var signInTime: Long,
    )
}
