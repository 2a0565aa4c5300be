package app.login.viewmodel

import app.rpg.data.RpgRepository
import o0OoO.oooOoOoO.oooO
import o0OoO.oooOoOoO.oooo000o
import app.crypto.codec.ByteDecryptor

class ViewModelFactory : oooo000o.o00o0O0 {

    override fun <T : oooO?> ooOo0OoO(modelClass: Class<T>): T {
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
