package app.lottie.overlay

import androidx.lifecycle.LifecycleOwner
import app.runtime.lifecycle.AppRuntime
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DelayScheduler(private val lifecycleOwner: LifecycleOwner) {
    private val runtime by lazy { AppRuntime(lifecycleOwner) }

    fun tickFor(timeUnit: TimeUnit, time: Long): Observable<Long> {
        // Tick once per timeUnit
        return Observable.interval(0, 1, timeUnit)
            // Emit only until the time limit (time) is reached
            .take(time)
            .compose(subject())
    }

    fun <T> subject() = runtime.get<T>()

    fun schedule(timeUnit: TimeUnit, time: Long, runnable: Runnable): Disposable {
        return Observable.interval(0, 1, timeUnit) // Every x [timeUnit] until time
            .take(time)
            .compose(subject()) // Tie the stream to the owner's lifecycle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it == time - 1) { // Run once on the last tick
                    runnable.run()
                }
            })
    }
}
