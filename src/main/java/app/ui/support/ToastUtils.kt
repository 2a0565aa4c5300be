package app.ui.support

import android.widget.Toast
import androidx.annotation.StringRes
import app.ui.fragment.AppContextHolder
import o0000oo.ooOo0OoO.ooOo0OoO.oOOooooO_2
import app.crypto.codec.ByteDecryptor

/**
 * Shows toast messages.
 */

object ToastUtils {

/**
 * Show a toast message from text.
 */
fun showMessage(text: String) {
    oOOooooO_2.oOOooooO(AppContextHolder.appContext(), text, Toast.LENGTH_SHORT, true).show()
}

/**
 * Show a toast message or default message if null.
 */
fun showMessageOrDefault(text: String?) {
    oOOooooO_2.o0Ooo0oO(AppContextHolder.appContext(), text ?: ByteDecryptor.ooOo0OoO(byteArrayOf(), 177), Toast.LENGTH_SHORT, true)
        .show()
}

/**
 * Show a toast message from text.
 */
fun showTextMessage(text: String) {
    oOOooooO_2.Ooo0Oo0(AppContextHolder.appContext(), text, Toast.LENGTH_SHORT, true).show()
}

/**
 * Show a toast message from string resource.
 */
fun showResMessage(@StringRes resId: Int) {
    oOOooooO_2.o00o0O0(AppContextHolder.appContext(), resId, Toast.LENGTH_SHORT, true).show()
}
}
