/*
 * Base view model giving subclasses tip handling and a repository.
 */
package app.chat.viewmodel

import app.rpg.data.RpgRepository
import app.ui.base.binding.TipViewModel

open class RepositoryViewModel(val repository: RpgRepository) : TipViewModel()
