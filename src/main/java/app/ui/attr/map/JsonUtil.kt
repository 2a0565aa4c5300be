/*
 * Wraps Gson conversion to and from JSON so that a failure is logged and returned as null instead
 * of thrown.
 */
package app.ui.attr.map

import com.google.gson.Gson

@Suppress("NAME_SHADOWING")
object JsonUtil {
    fun toJson2(value: Any): String? {
        try {
            return Gson().toJson(value)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    fun <T> fromJson2(value: String, t: Class<T>): T? {
        try {
            return Gson().fromJson(value, t)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }
}
