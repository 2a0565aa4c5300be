/*
 * Saves and loads the sign-in record through JsonStore, with both methods using one key, so
 * loading returns what was last saved.
 */
package app.main.client.core.signin.repository

import app.common.store.Entity
import app.main.client.core.signin.model.GetUpEarlyDataBase
import app.cache.json.JsonStore
import io.reactivex.rxjava3.core.Single

class SignInRepository {

    /**
     * The return type is nullable, so callers must handle a null Single as well as the Single's
     * own result.
     */
    fun saveSignIn(data: GetUpEarlyDataBase): Single<Entity>? {
        return JsonStore.saveObject("morning:sign:in:db", data)
    }

    /**
     * The key must stay identical to the one in saveSignIn, or loads will miss saved data.
     */
    fun observeSignIn(): Single<GetUpEarlyDataBase> {
        return JsonStore.loadObject<GetUpEarlyDataBase>("morning:sign:in:db", GetUpEarlyDataBase::class.java)
    }
}
