/*
 * Base ViewModel that holds the shared RpgRepository and exposes it to subclasses through both a
 * field and a getter.
 */
package app.login.viewmodel

import app.rpg.data.RpgRepository
import app.ui.base.binding.TipViewModel

open class RepositoryViewModel(
    @JvmField val repository: RpgRepository
) : TipViewModel() {

    fun getRepository(): RpgRepository {
        return repository
    }

}
