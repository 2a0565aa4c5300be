/*
 * One CompletableSubject completes on the owner's ON_DESTROY, and every transformer from get ends
 * its stream through takeUntil when that subject completes.
 */
package app.runtime.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * Ties streams to an owner's lifecycle: [get] gives a transformer that ends a stream when the
 * owner is destroyed.
 */
class AppRuntime(owner: LifecycleOwner) {

    /**
     * A completed CompletableSubject replays its completion, so streams that join after destroy
     * end at once.
     */
    private val destroyed = CompletableSubject.create()

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onComplete()
        })
    }

    fun <T> get(): ObservableTransformer<T & Any, T & Any> = ObservableTransformer { upstream ->
        upstream.takeUntil(destroyed.toObservable<Any>())
    }
}
