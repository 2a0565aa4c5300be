/*
 * A plain mutable holder. Every field starts null, or 0 for the two times, so a reader must treat
 * each value as possibly unset until sign-in or the server fills it.
 */
package app.wechat.model

/**
 * The WeChat account of the signed-in user: its tokens and profile, as sign-in hands them over and
 * as they are stored with the server (JSON).
 */
class AccessTokenInfo {
    var accessToken: String? = null
    var refreshToken: String? = null
    var openId: String? = null
    var unionId: String? = null
    var headImgUrl: String? = null
    var nickname: String? = null
    var sex: Int? = null
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var createdTime: Long = 0L
    var updateTime: Long = 0L
}
