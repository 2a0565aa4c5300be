package app.common.base.core.storage.kv

import app.base.core.main.storage.kv.KeyValueStore
import app.ui.attr.map.JsonUtil

/**
 * Key-value store of objects: each value is kept as its JSON text in the app's KeyValueStore.
 */
object AdInstance {

    fun put(key: String, value: Any) {
        KeyValueStore.putString(key, JsonUtil.toJson2(value).orEmpty())
    }

    /** The JSON text kept under [key], "" when none. */
    fun get(key: String): String = KeyValueStore.getString(key)
}
