/*
 * Implementations keep both LiveData current; an observer gets the latest value when it starts
 * observing, then every later change.
 */
package app.feature.ui.main.page.content

import android.view.View
import androidx.lifecycle.LiveData

/**
 * A page shown in the toolbar page layout; the binding observes its title and footer and sends
 * clicks on the subtitle to onActionClick.
 */
interface ContentPage {
    val title: LiveData<String>
    val footer: LiveData<String>

    fun onActionClick(view: View)
}
