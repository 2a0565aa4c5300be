/*
 * Splash screen that reads an ad position, a route path and a route extra from the launch intent.
 * A missing extra leaves its field empty. Two steps are added to a StepRunner and started in the
 * activity's coroutine scope. The first suspends until the splash or awaken ad reports completion,
 * or resumes at once for any other position. The second looks up a target from routePath and
 * routeExtra; if one is found, it closes this screen and navigates there.
 */
package app.splash

import com.ad.ui.splash.SplashAdManager
import com.ad.ui.splash.awaken.AwakenAdLoader
import com.ad.ui.window.StatusBarHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.core.kit.app.base.helper.DepositRegistry
import com.core.kit.app.base.helper.StepRunner
import com.core.kit.app.base.page.BaseActivity
import app.ui.fragment.wrapper.RouterContext as RouteContext
import com.lib.page.core.tracker.PageTracker
import app.crypto.codec.ByteDecryptor as StringCipher
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.settings.SettingsManager as RouteDispatcher
import com.tz.gg.kits.deeplink.DeepLinkAd
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/open/fragment/splash")
class SplashActivity : BaseActivity() {
    var adPosition: String = ""
    var routePath = ""
    var routeExtra = ""

    companion object {
    }

    override fun onSetupContent() {
        PageTracker.getInstance().register(this)
        intent.getStringExtra(StringDecoder.decryptBytes(byteArrayOf(), 240))?.let {
            adPosition = it
        }
        intent.getStringExtra(StringDecoder.decryptBytes(byteArrayOf(), 110))?.let {
            routePath = it
        }
        intent.getStringExtra(StringCipher.decryptBytes(byteArrayOf(), 117))?.let {
            routeExtra = it
        }
        StatusBarHelper.hideStatusBar(window)
        val scope = activityScope()
        val runner = StepRunner.create()
        // 根据广告位展示开屏或唤醒广告，结束后进入下一步
        runner.addStep(object : StepRunner.Step {
            // suspendCoroutine keeps this step suspended until a callback resumes the wrapped
            // continuation.
            override suspend fun execute(): Boolean = suspendCoroutine { cont ->
                val continuation = StepRunner.StepContinuation(cont)
                val position = adPosition
                if (position == DeepLinkAd.SPLASH.position) {
                    // Resumes when the splash ad stream emits any Int, whatever its value.
                    SplashAdManager.instance.show(supportFragmentManager)
                        .subscribeBy(onNext = IntResumeCallback(continuation))
                } else if (position == DeepLinkAd.AWAKEN.position) {
                    // Awaken ads resume only on ERROR or CLOSE, through AdStatusCallback.
                    AwakenAdLoader.show(
                        this@SplashActivity,
                        StringCipher.decryptBytes(byteArrayOf(), 64),
                        AdStatusCallback(continuation)
                    )
                } else {
                    continuation.resume(true)
                }
            }
        })
        // 解析跳转目标，非空时关闭当前页并跳转
        runner.addStep(object : StepRunner.Step {
            override suspend fun execute(): Boolean {
                // Navigation happens inside the lookup callback; an empty target leaves this
                // activity open.
                RouteDispatcher.instance.findByKeyPrefix(routePath, routeExtra) { target: String ->
                    if (target.isNotEmpty()) {
                        DepositRegistry.instance.put(StringDecoder.decryptBytes(byteArrayOf(), 182), true)
                        val routeContext = RouteContext(this@SplashActivity)
                        val postcard = routeContext.router().build(target)
                        // finish() runs before navigation, and the route is opened with the router
                        // context's baseContext.
                        finish()
                        postcard.navigation(routeContext.baseContext)
                    }
                }
                // Returns false whether or not a target was found.
                return false
            }
        })
        scope.launch {
            runner.start()
        }
    }
}
