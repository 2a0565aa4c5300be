package io.rx.ext.kotlin.subscribe

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes for the value only; errors are dropped. */
fun <T : Any> Maybe<T>.subscribeNext(onNext: (T) -> Unit): Disposable = subscribe({ onNext(it) }, {})
