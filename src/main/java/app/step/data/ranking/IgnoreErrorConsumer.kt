package app.step.data.ranking

import reactive.stream.core.functions.Callback

internal object IgnoreErrorConsumer : Callback<Throwable> {
    override fun accept(t: Throwable) {

    }
}
