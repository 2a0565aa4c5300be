/*
 * Wraps Toast.makeText with LENGTH_SHORT and shows it at once.
 */
package app.rpg.base.ext

import android.content.Context
import android.widget.Toast

/** Shows [message] in a short toast. */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
