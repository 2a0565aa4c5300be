package app.step.data.ranking

import io.reactivex.rxjava3.functions.Consumer as Callback

internal object IgnoreErrorConsumer : Callback<Throwable> {
    override fun accept(t: Throwable) {

    }
}
