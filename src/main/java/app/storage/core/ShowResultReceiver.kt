package app.storage.core

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager

/**
 * Toggles the keyboard when the result of `showSoftInput` reports it as hidden.
 */
internal class ShowResultReceiver(handler: Handler) : ResultReceiver(handler) {

  public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
    if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
      KeyboardUtils.toggleKeyboard()
    }
  }
}
