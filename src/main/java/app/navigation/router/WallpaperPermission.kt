/*
 * Decides whether to show a wallpaper page and runs a dialog-driven permission flow, reporting
 * each outcome through Consumer<Boolean> callbacks. checkWallpaperState passes through several
 * gates in turn (runtime present, remote notice, module support, a stored counter); any gate that
 * stops it calls back true at once, and otherwise WallPaperFragment is shown. requestWithRateLimit
 * resets retryCount and then moves back and forth between a confirm sheet and an option sheet
 * until a positive answer, or until two declines end it with false. requestPermissions requests
 * one special permission first when it is in the list, then the rest through RxPermissions.
 */
package app.navigation.router

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.proxy.core.timing.EventDispatcher
import app.config.remote.RemoteConfig
import app.ads.config.model.ModuleKey
import app.common.log.LogConfig
import app.config.remote.RemoteConfig2
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.navigation.dialog.ConfirmSheet
import app.text.span.OptionSheet
import app.proxy.core.timing.DeviceInfo
import app.sdk.runtime.SdkRuntime
import app.storage.SettingsStore
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

object WallpaperPermission {

    init {
        ByteDecryptor.decryptBytes(byteArrayOf(), 87)
    }

    /**
     * The getter runs on every access, so each use of logger calls LogConfig.create again rather
     * than reusing one instance.
     */
    val logger: LogConfig.Logger
        get() = LogConfig.create(ByteDecryptor.decryptBytes(byteArrayOf(), 135))

    /**
     * Shared by the dialog methods across calls. Only requestWithRateLimit resets it,
     * showPermissionDialog raises it on a non-positive answer, and requestWithRetryLimit stops at
     * 2.
     */
    private var retryCount = 0

    /**
     * 根据配置决定是否展示壁纸页面
     */

    fun checkWallpaperState(activity: FragmentActivity, onCallback: Consumer<Boolean>) {

        // Without a current runtime the page is skipped and the caller gets true, the same as a
        // pass.
        if (SdkRuntime.current() == null) {

            onCallback.accept(true)

            return

        }

        val notice = RemoteConfig.loadConfig()?.bidConfig?.notice

        logger.track(StringDecoder.decode(byteArrayOf(), 212) + notice)

        // A null or empty notice counts as allowed. Any other value must exactly equal the decoded
        // constant, or the flow stops with true.
        val isAllowReq = if (notice.isNullOrEmpty()) {

            logger.track(StringDecoder.decode(byteArrayOf(), 8))

            true

        } else {

            notice == StringDecoder.decode(byteArrayOf(), 202)

        }


        if (!isAllowReq) {

            logger.track(StringDecoder.decode(byteArrayOf(), 57))

            onCallback.accept(true)

            return

        }

        val isSupport = ModuleKey().isSupported()

        logger.track(ByteDecryptor.decryptBytes(byteArrayOf(), 25) + isSupport)

        if (!isSupport) {

            logger.track(StringDecoder.decode(byteArrayOf(), 210))

            onCallback.accept(true)

            return

        }

        val current = SettingsStore.getInstance().longValueThree

        logger.track(StringDecoder.decode(byteArrayOf(), 53) + current)

        // Any positive stored value means the page is skipped; only zero or negative values reach
        // the fragment.
        if (current > 0) {

            logger.track(ByteDecryptor.decryptBytes(byteArrayOf(), 216))

            onCallback.accept(true)

            return

        }

        val wallPaperFragment = WallPaperFragment()

        // Only onSuccess calls the callback, so it fires once the fragment returns a result.
        wallPaperFragment.showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 132))
            .subscribeBy(onSuccess = {

                onCallback.accept(true)
            })

    }

    /**
     * 根据渠道判断是否需要申请
     */
    private fun shouldRequestWallpaper(): Boolean {
        // A substring match on the channel, so any channel name containing the decoded value
        // qualifies.
        val showPermission = DeviceInfo.channel.contains(StringDecoder.decode(byteArrayOf(), 216))
        return showPermission
    }

    /**
     * 权限弹窗
     */
    private fun showPermissionDialog(activity: FragmentActivity, onCallback: Consumer<Boolean>) {
        // The positive button ends the flow with true. Any other result raises retryCount and goes
        // through the retry limit, which may show the confirm sheet again.
        OptionSheet.createViewModel()
            .showForResult(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 75))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                if (it == DialogInterface.BUTTON_POSITIVE){
                    onCallback.accept(true)
                }else{
                    retryCount++
                    requestWithRetryLimit(activity, onCallback)
                }
            })
    }

    /**
     * 显示重试对话框
     */
    private fun showRetryDialog(activity: FragmentActivity, onCallback: Consumer<Boolean>) {

        // The positive button ends with true. Otherwise the option sheet follows, and only its
        // declines count toward the retry limit.
        ConfirmSheet.newInstance()
            .showForResult(activity.supportFragmentManager, ByteDecryptor.decryptBytes(byteArrayOf(), 66))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {

                if (it == DialogInterface.BUTTON_POSITIVE) {
                    onCallback.accept(true)
                }else{
                    showPermissionDialog(activity, onCallback)
                }
            })
    }

    /**
     * 带频率限制的权限申请
     */
    fun requestWithRateLimit(activity: FragmentActivity, onCallback: Consumer<Boolean>) {

        // Resetting here gives each new request two declines. For example, decline option sheet
        // (1), decline confirm, decline option sheet (2), and the callback gets false.
        retryCount = 0

        if (!shouldRequestWallpaper()) {

            onCallback.accept(true)

            return
        }

        val current = SettingsStore.getInstance().longValueFour

        // The check is strict: 1000 still shows the dialogs, while 1001 skips them with true.
        if (current > 1000) {

            logger.track(StringDecoder.decode(byteArrayOf(), 21))

            onCallback.accept(true)

            return
        }

        showRetryDialog(activity, onCallback)
    }

    /**
     * 带重试限制的权限申请
     */
    private fun requestWithRetryLimit(activity: FragmentActivity, onCallback: Consumer<Boolean>) {

        // Reached only after a decline in the option sheet, so the confirm sheet is shown at most
        // twice in a row.
        if (retryCount >= 2) {

            onCallback.accept(false)
            return
        }

        showRetryDialog(activity, onCallback)

    }

    /**
     * 异步权限申请
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        agree: Consumer<Boolean>,
        disagree: Consumer<Boolean>
    ) {

        logger.track(StringDecoder.decode(byteArrayOf(), 153))

        // An empty permission list goes straight to disagree with true, and agree is never called.
        if (permissions.isNullOrEmpty()) {
            disagree.accept(true)
            return
        }

        // Both conditions must hold to skip the request. If either one fails, the flow goes on to
        // the RxPermissions path below.
        if (DeviceInfo.isAgreed()) {
            if (RemoteConfig2.getBooleanFlag(ByteDecryptor.decryptBytes(byteArrayOf(), 29), false)) {
                // 用户已同意该权限
                disagree.accept(true)
                return
            }
        }

        val permissionRequest = RxPermissions(activity)
        // Set inside the filter lambda as a side effect, so it is only valid after the filter has
        // finished over the whole array.
        var needReq = false
        // 过滤掉特殊权限，并记录是否包含
        val deniedPermissions = permissions.filter {
            val isNormal = it != ByteDecryptor.decryptBytes(byteArrayOf(), 38)
            if (!isNormal) {
                needReq = true
            }
            isNormal
        }.toTypedArray()

        EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 109), mapOf(StringDecoder.decode(byteArrayOf(), 73) to StringDecoder.decode(byteArrayOf(), 31)))

        // agree learns whether the special request ran: true after it completes or fails, false
        // when it was not in the list. In every case the remaining permissions then go to the
        // private overload.
        if (needReq) {
            permissionRequest.request(ByteDecryptor.decryptBytes(byteArrayOf(), 65))
                .doOnComplete {
                    agree.accept(true)
                    requestPermissions(
                        permissionRequest,
                        deniedPermissions,
                        disagree
                    )
                }
                .doOnError {
                    agree.accept(true)
                    requestPermissions(
                        permissionRequest,
                        deniedPermissions,
                        disagree
                    )
                }
                .subscribe()

        } else {
            agree.accept(false)
            requestPermissions(
                permissionRequest,
                deniedPermissions,
                disagree
            )
        }
    }

    private fun requestPermissions(
        permissionRequest: RxPermissions,
        permissions: Array<String>,
        function: Consumer<Boolean>
    ) {
        // With nothing left to request, the event is tracked, the flag is set to true, and the
        // callback gets true.
        if (permissions.isNullOrEmpty()) {
            EventDispatcher.track(
                ByteDecryptor.decryptBytes(byteArrayOf(), 56)
                , mapOf(StringDecoder.decode(byteArrayOf(), 69) to StringDecoder.decode(byteArrayOf(), 94))
            )
            RemoteConfig2.setBooleanFlag(
                StringDecoder.decode(byteArrayOf(), 25),
                true
            )
            function.accept(true)
            return
        }

        // RxPermissions.request emits one Boolean that is true only if every permission in the
        // list was granted. onNext sets its flag to true whatever that value is, and passes the
        // value on.
        permissionRequest.request( *permissions)
            .subscribeBy(
                onError = {
                    EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 17), mapOf(StringDecoder.decode(byteArrayOf(), 92) to ByteDecryptor.decryptBytes(byteArrayOf(), 177)))
                    RemoteConfig2.setBooleanFlag(StringDecoder.decode(byteArrayOf(), 236), false)
                    function.accept(false)
                },
                onNext = {
                    EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 65), mapOf(ByteDecryptor.decryptBytes(byteArrayOf(), 121) to ByteDecryptor.decryptBytes(byteArrayOf(), 12)))
                    RemoteConfig2.setBooleanFlag(StringDecoder.decode(byteArrayOf(), 27), true)
                    function.accept(it)
                }
            )
    }

}
