/*
 * Callback passed to AnimFragment that ignores every reported Int value.
 */
package app.ui.anim.style

import app.core.model.Consumer

object NoOpCallback : Consumer<Int> {
    override fun accept(t: Int) {}
}
