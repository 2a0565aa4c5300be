/*
 * Parses stored JSON with one Gson kept for the object's lifetime. It decides whether two time
 * strings fall on the same day by comparing their first ten characters, the date part; shorter
 * strings are compared whole.
 */
package core.main.util

import com.google.gson.Gson

/**
 * JSON and date helpers of the video page's user data.
 */
object JsonHelper {

    private val gson = Gson()

    /** The object written in [json]; nothing stored yet ("") reads as an empty object. */
    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json.ifEmpty { "{}" }, type)

    /** Whether two times written as "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") fall on the same day. */
    fun isSameDay(first: String, second: String): Boolean = first.take(10) == second.take(10)
}
