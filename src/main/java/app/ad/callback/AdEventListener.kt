/*
 * Receives ad lifecycle callbacks for one placement, logs each one with the time from
 * getElapsedTime, and turns it into an AdStatus through the inherited state methods. Events that
 * carry a reason go through postStatus with that reason: timeout, explicit close and explicit
 * failure. Platform callbacks for show, click, reward and close go through setStatusDefault. Both
 * show-error overloads leave the status alone once isShown reports true, so a late error cannot
 * overwrite a display that already happened.
 */
package app.ad.callback

import app.ad.loader.DefaultSettings
import app.ad.report.AdError
import app.ad.report.AdReporter
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam

open class AdEventListener(private val placementId: String) : AdStateBase(), AdReporter.AdListener {
    /**
     * The log tag is built from a decoded prefix, the placement id and a closing bracket, so log
     * lines from different placements can be told apart. It is open so subclasses can supply their
     * own tag.
     */
    open val tag: String = StringDecoder.decryptBytes(byteArrayOf(), 75) + placementId + "]"

    /**
     * 超时回调
     *
     * 计时器到期时触发，将状态置为错误。
     */
    override fun onTimeout() {
        LogWrapper.logVerbose(DefaultSettings, tag, ByteDecryptor.decryptBytes(byteArrayOf(), 42) + getElapsedTime() + ByteDecryptor.decryptBytes(byteArrayOf(), 31))
        // A timeout is posted as ERROR with a fixed decoded reason; failWithReason posts the same
        // status with a caller-chosen reason.
        postStatus(AdStatus.ERROR,StringDecoder.decryptBytes(byteArrayOf(), 182))
    }

    /**
     * 广告被关闭回调
     *
     * @param param 广告参数
     */
    override fun onAdClose(param: ADParam) {
        LogWrapper.logVerbose(DefaultSettings, tag, StringDecoder.decryptBytes(byteArrayOf(), 112) + getElapsedTime() + ByteDecryptor.decryptBytes(byteArrayOf(), 172))
        setStatusDefault(AdStatus.CLOSE)
    }

    /**
     * 获得奖励回调
     *
     * @param param 广告参数
     */
    override fun onReward(param: ADParam) {
        LogWrapper.logVerbose(DefaultSettings, tag, StringDecoder.decryptBytes(byteArrayOf(), 93) + getElapsedTime() + StringDecoder.decryptBytes(byteArrayOf(), 220))
        setStatusDefault(AdStatus.REWARD)
    }

    /**
     * 以指定原因将广告置为关闭状态
     *
     * @param reason 关闭原因
     */
    fun closeWithReason(reason: String=StringDecoder.decryptBytes(byteArrayOf(), 236)) {
        LogWrapper.logVerbose(DefaultSettings, tag, StringDecoder.decryptBytes(byteArrayOf(), 227) + getElapsedTime() + ByteDecryptor.decryptBytes(byteArrayOf(), 149))
        // Unlike onAdClose, this path passes a reason to postStatus, so code outside the platform
        // callbacks can close the ad and say why.
        postStatus(AdStatus.CLOSE, reason)
    }

    override fun onShowError(param: ADParam?, error: AdError?) {
        LogWrapper.logVerbose(DefaultSettings, tag, StringDecoder.decryptBytes(byteArrayOf(), 158) + getElapsedTime() +
                ByteDecryptor.decryptBytes(byteArrayOf(), 216) + error?.description())
        // Before display, the error is recorded as SHOW_FAILED. After isShown turns true, the
        // status set by the successful show is kept.
        if (!isShown()) {
            setStatusDefault(AdStatus.SHOW_FAILED)
        }
    }

    /**
     * This overload handles errors that arrive without ad parameters, with the same guard as the
     * overload above.
     */
    override fun onShowError(error: AdError?) {
        LogWrapper.logVerbose(DefaultSettings, tag, StringDecoder.decryptBytes(byteArrayOf(), 27) + getElapsedTime() +
                StringDecoder.decryptBytes(byteArrayOf(), 49) + error?.description())
        if (!isShown()) {
            setStatusDefault(AdStatus.SHOW_FAILED)
        }
    }

    /**
     * 以指定原因将广告置为错误状态
     *
     * @param reason 失败原因
     */
    fun failWithReason(reason: String = "") {
        LogWrapper.logVerbose(DefaultSettings, tag, StringDecoder.decryptBytes(byteArrayOf(), 114) + getElapsedTime() + StringDecoder.decryptBytes(byteArrayOf(), 64))
        // This posts ERROR the same way onTimeout does, but with the caller's reason instead of
        // the fixed one.
        postStatus(AdStatus.ERROR, reason)
    }

    /**
     * 广告展示成功回调
     *
     * @param param 广告参数
     */
    override fun onShowSuccess(param: ADParam) {
        LogWrapper.logVerbose(DefaultSettings, tag, ByteDecryptor.decryptBytes(byteArrayOf(), 24) + getElapsedTime() + StringDecoder.decryptBytes(byteArrayOf(), 173))
        setStatusDefault(AdStatus.SHOW_SUCCESS)
    }

    /**
     * This records the same CLICK status as onAdClick but writes no log line, so code other than
     * the platform callback can mark a click.
     */
    fun reportClick() {
        setStatusDefault(AdStatus.CLICK)
    }

    override fun onAdClick(param: ADParam) {
        LogWrapper.logVerbose(DefaultSettings, tag, StringDecoder.decryptBytes(byteArrayOf(), 230) + getElapsedTime() + ByteDecryptor.decryptBytes(byteArrayOf(), 191))
        setStatusDefault(AdStatus.CLICK)
    }
}
