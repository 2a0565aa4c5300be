/*
 * Thin Gson wrappers that serialize and parse JSON. Any exception is printed and turned into a
 * null result, so callers check for null instead of catching.
 */
package app.storage.core

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    fun toJson3(obj: Any) : String? {
        var json = try {
             Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return json

    }
    fun <T > fromJson3(json: String, type: Type): T? {
        var obj=  try {
            Gson().fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return obj;
    }

    /**
     * Builds a runtime List<type> so Gson creates elements of the given class; for example,
     * String::class.java yields List<String>.
     */
    fun <T> parseArray(json: String, type: Class<T>): List<T>? =
        fromJson3<List<T>>(json, com.google.gson.reflect.TypeToken.getParameterized(List::class.java, type).type)
}
