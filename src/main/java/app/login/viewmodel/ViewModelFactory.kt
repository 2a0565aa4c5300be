/*
 * Builds the three view models of this package, handing each the repository from
 * RpgRepository.getInstance.
 */
package app.login.viewmodel

import app.rpg.data.RpgRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.crypto.codec.ByteDecryptor

class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = RpgRepository.getInstance()

        return when {
            // Branches are tried in order and isAssignableFrom also matches supertypes, so a
            // request for ViewModel itself yields a LoginViewModel.
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                LoginViewModel(repository) as T
            }
            modelClass.isAssignableFrom(WalletViewModel::class.java) -> {
                WalletViewModel(repository) as T
            }
            modelClass.isAssignableFrom(MineViewModel::class.java) -> {
                MineViewModel(repository) as T
            }

            else -> throw IllegalArgumentException(
                ByteDecryptor.ooOo0OoO(byteArrayOf(), 121) + modelClass.name
            )
        }
    }

}
