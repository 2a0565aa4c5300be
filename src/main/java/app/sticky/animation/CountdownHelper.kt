package app.sticky.animation

import androidx.lifecycle.LifecycleOwner
import app.runtime.lifecycle.AppRuntime as TimerStore
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class CountdownHelper(private val dispatcher: LifecycleOwner) {

    val timer by lazy { TimerStore(dispatcher) }

    fun <T> observeTimer() = timer.get<T>()

    // Ticks once per unit, at most duration times, and stops early when observeTimer() emits
    fun countdown(unit: TimeUnit, duration: Long): Observable<Long> {
        return Observable.interval(0, 1, unit)
            .take(duration)
            .compose(observeTimer())
    }
}
