/*
 * Shows or toggles the soft keyboard through the input method service, which is fetched from the
 * application on each access. showKeyboardWithFlags focuses the view and requests the keyboard
 * with a ShowResultReceiver, which toggles it when the result reports it hidden.
 */
package app.storage.core

import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.crypto.codec.ByteDecryptor as StringDecoder

object KeyboardUtils {

  val inputMethodManager: InputMethodManager
    get() {
      return AppContext.application.getSystemService(
        StringDecoder.decode(byteArrayOf(), 200))
        as InputMethodManager
    }

  fun toggleKeyboard() {
    val inputMethodManager = inputMethodManager
    inputMethodManager?.toggleSoftInput(0, 0)
  }

  fun showKeyboard(view: View) {
    showKeyboardWithFlags(view, 0)
  }

  fun showKeyboardWithFlags(view: View, flags: Int) {
    val inputMethodManager = inputMethodManager ?: return
    view.isFocusable = true
    view.isFocusableInTouchMode = true
    view.requestFocus()

    // Handler() binds to the calling thread's looper, so this must run on a looper thread such as
    // the main thread.
    val handler = Handler()
    val receiver = ShowResultReceiver(handler)
    inputMethodManager.showSoftInput(view, flags, receiver)
    // Also toggle the soft input directly.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
  }
}
