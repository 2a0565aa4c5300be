/*
 * One shared bus. A key's channel is created on the first use of that key, so a value posted
 * before anyone observes waits for the first observer.
 */
package com.basekit.core.android.ui.bus.live

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/** Live data by key: [post] hands a value to whoever observes [with] the same key. */
class LiveBus private constructor() {

    private val channels = ConcurrentHashMap<String, MutableLiveData<Any>>()

    fun with(key: String): MutableLiveData<Any> = channels.getOrPut(key) { MutableLiveData<Any>() }

    fun post(key: String, value: Any) {
        // postValue accepts any thread, and values posted in quick succession may reach observers
        // only as the last one.
        with(key).postValue(value)
    }

    companion object {
        private val instance by lazy { LiveBus() }

        fun get(): LiveBus = instance
    }
}
