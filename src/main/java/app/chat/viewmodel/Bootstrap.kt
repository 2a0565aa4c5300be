package app.chat.viewmodel

import app.rpg.data.RpgRepository
import app.ui.base.binding.TipViewModel

class Bootstrap : TipViewModel() {
    init {
        // Makes sure the repository singleton exists
        RpgRepository.getInstance()
    }
}
