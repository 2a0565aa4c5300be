/*
 * Error handler for Rx subscriptions that discards every error.
 */
package app.records.model

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) { }
}
