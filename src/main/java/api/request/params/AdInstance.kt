/*
 * Subclasses inherit toJson, which serialises the object's own fields through a new Gson instance
 * on each call.
 */
package api.request.params

import com.google.gson.Gson

/**
 * 请求参数基类：参数对象序列化为请求体
 */
open class AdInstance {
    fun toJson(): String = Gson().toJson(this)
}
