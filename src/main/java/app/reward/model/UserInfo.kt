package app.reward.model

/**
 * The user of the video page: the money earned ([amount], in yuan), whether the new-user benefit
 * was taken ([vipType] "1") or not ("0"), and the last login time ("yyyy-MM-dd HH:mm:ss").
 */
class UserInfo(
    var amount: String = "0",
    var vipType: String = "0",
    var loginTime: String = ""
)
