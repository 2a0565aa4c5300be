/*
 * post goes through postValue, so the value reaches observers later on the main thread. Of several
 * posts made before then, only the last is delivered.
 */
package lib.observable

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] that also takes a value through [post], from any thread.
 */
open class ObservableValue<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    fun post(value: T) {
        postValue(value)
    }
}
