package com.dn.vi.app.scaffold

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.MaybeSubject

/** Carries the result that [fragment] hands back, once, to whoever subscribed to [result]. */
open class ReactiveFragmentResultObserver<T : Any>(val fragment: Fragment) {

    private val subject = MaybeSubject.create<T>()

    val result: Maybe<T> get() = subject

    fun onResult(value: T) {
        subject.onSuccess(value)
    }
}
