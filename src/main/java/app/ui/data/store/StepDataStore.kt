package app.ui.data.store

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/**
 * Where the step records are kept, as JSON strings by key. Loading a key that holds nothing fails.
 */
class StepDataStore private constructor() {

    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    fun save(key: String, value: String): Single<Boolean> =
        Single.fromCallable { kv.encode(key, value) }

    fun load(key: String): Single<String> =
        Single.fromCallable { kv.decodeString(key) }

    companion object {
        private val store by lazy { StepDataStore() }

        fun instance(): StepDataStore = store
    }
}
