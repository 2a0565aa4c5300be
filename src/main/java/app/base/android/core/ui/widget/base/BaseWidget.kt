/*
 * onCleared calls onDestroy after super, so cleanup goes in onDestroy. context is read from
 * AppContextHolder on each access rather than kept by the model.
 */
package app.base.android.core.ui.widget.base

import android.content.Context
import androidx.lifecycle.ViewModel
import app.ui.fragment.AppContextHolder

/**
 * A widget's model kept by its page's ViewModelProvider: [context] is the application's, and
 * [onDestroy] runs when the model is cleared.
 */
abstract class BaseWidget : ViewModel() {

    val context: Context
        get() = AppContextHolder.appContext()

    open fun onDestroy() {}

    override fun onCleared() {
        super.onCleared()
        onDestroy()
    }
}
