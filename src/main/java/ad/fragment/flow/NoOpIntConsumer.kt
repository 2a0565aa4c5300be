/*
 * Supplies a shared Int consumer whose accept ignores every value.
 */
package ad.fragment.flow

import app.core.model.Consumer

object NoOpIntConsumer : Consumer<Int> { override fun accept(i: Int) {} }
