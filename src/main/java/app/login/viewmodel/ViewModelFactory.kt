package app.login.viewmodel

import app.rpg.data.RpgRepository
import androidx.lifecycle.ViewModel as oooO
import androidx.lifecycle.ViewModelProvider as oooo000o
import app.crypto.codec.ByteDecryptor

class ViewModelFactory : oooo000o.Factory {

    override fun <T : oooO> create(modelClass: Class<T>): T {
        val repository = RpgRepository.getInstance()

        return when {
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
