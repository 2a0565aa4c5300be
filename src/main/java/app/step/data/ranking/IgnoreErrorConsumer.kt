/*
 * RxJava error callback that discards every throwable it receives.
 */
package app.step.data.ranking

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
