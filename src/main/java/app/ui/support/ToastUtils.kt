package app.ui.support

import android.widget.Toast
import androidx.annotation.StringRes
import app.ui.fragment.AppContextHolder
import o0000oo.ooOo0OoO.ooOo0OoO.oOOooooO_2
import app.crypto.codec.ByteDecryptor

/**
 * Extension functions for showing toast messages.
 */

/**
 * Show a toast message from text.
 */
fun String.showMessage() {
    oOOooooO_2.oOOooooO(AppContextHolder.appContext(), this, Toast.LENGTH_SHORT, true).show()
}

/**
 * Show a toast message or default message if null.
 */
fun String?.showMessageOrDefault() {
    oOOooooO_2.o0Ooo0oO(AppContextHolder.appContext(), this ?: ByteDecryptor.ooOo0OoO(byteArrayOf(), 177), Toast.LENGTH_SHORT, true)
        .show()
}

/**
 * Show a toast message from text.
 */
fun String.showTextMessage() {
    oOOooooO_2.Ooo0Oo0(AppContextHolder.appContext(), this, Toast.LENGTH_SHORT, true).show()
}

/**
 * Show a toast message from string resource.
 */
fun @receiver:StringRes Int.showResMessage() {
    oOOooooO_2.o00o0O0(AppContextHolder.appContext(), this, Toast.LENGTH_SHORT, true).show()
}
