/*
 * This object stores user data in KeyValueStore under fixed api: keys: the UserInfo object, the
 * last login time, and an ad video counter. Each read goes back to the store rather than keeping a
 * copy here.
 */
package app.user.store

import app.base.core.main.storage.kv.KeyValueStore
import app.reward.model.UserInfo
import core.main.util.JsonHelper

object UserStore {

    fun saveUserInfo(obj: UserInfo) {
        KeyValueStore.putObject("api:user:info", obj)
    }

    fun saveLastLoginTime(lastTime: String) {
        KeyValueStore.putString("api:last:login:time", lastTime)
    }

    var adVideoCount : Int
        get() {
        // The count reads as 0 until a value has been saved.
        return KeyValueStore.getInt("api:ad:video:count", 0)
    }
        set(count) {
        KeyValueStore.putInt("api:ad:video:count", count)
    }

    /**
     * This reads as a string the value that saveUserInfo wrote with putObject, then parses it as
     * JSON into UserInfo. It therefore works only if putObject stores JSON that JsonHelper can
     * parse.
     */
    fun getUserInfo() :UserInfo {
        val userInfo = KeyValueStore.getString("api:user:info")
        return JsonHelper.fromJson(userInfo, UserInfo::class.java)
    }

    val lastLoginTime :String get() {
        return KeyValueStore.getString("api:last:login:time")
    }
}
