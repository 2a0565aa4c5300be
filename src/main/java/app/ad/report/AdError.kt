/*
 * Joins code and message with a colon: "E1" and "timeout" give "E1:timeout".
 */
package app.ad.report

/**
 * 广告展示失败的原因
 */
class AdError(val code: String, val message: String) {

    fun description(): String = "$code:$message"
}
