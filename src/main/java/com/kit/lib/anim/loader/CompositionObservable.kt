package com.kit.lib.anim.loader

import app.storage.core.AppContext
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Loads [source] through Lottie (from its cache when it is there) and emits the composition once,
 * or the error Lottie gives.
 */
class CompositionObservable(private val source: CompositionSource) : Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val disposable = Disposable.empty()
        observer.onSubscribe(disposable)
        LottieCompositionFactory.fromAsset(AppContext.context, source.assetName, source.cacheKey)
            .addListener { composition ->
                if (!disposable.isDisposed) {
                    observer.onNext(composition)
                    observer.onComplete()
                }
            }
            .addFailureListener { error ->
                if (!disposable.isDisposed) observer.onError(error)
            }
    }
}
