/*
 * Wraps the source in a CompositionObservable and applies the caller's transformer, so the caller
 * chooses threading and lifetime; each load builds a new observable.
 */
package app.base.core.anim.lottie

import com.airbnb.lottie.LottieComposition
import com.kit.lib.anim.loader.CompositionObservable
import com.kit.lib.anim.loader.CompositionSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

/** Loads the Lottie animation [request] names, for as long as [load]'s transformer lets it. */
class LottieLoader(private val request: CompositionSource) {
    fun load(transformer: ObservableTransformer<LottieComposition, LottieComposition>): Observable<LottieComposition> =
        CompositionObservable(request).compose(transformer)
}
