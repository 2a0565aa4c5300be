/*
 * A contract only: an implementer supplies text as LiveData for observers to read.
 */
package app.ui.card.model

import androidx.lifecycle.LiveData

/**
 * An item shown on the button toolbar page; the binding observes its data as the title.
 */
interface CardItem {
    val data: LiveData<String>
}
