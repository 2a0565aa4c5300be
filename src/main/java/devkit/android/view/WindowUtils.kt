/*
 * Fetches the WindowManager system service for the given context.
 */
package devkit.android.view

import android.content.Context
import android.view.WindowManager

object WindowUtils {

    fun getWindowManager(context: Context): WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
