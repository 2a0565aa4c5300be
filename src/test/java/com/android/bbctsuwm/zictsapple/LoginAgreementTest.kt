package com.android.bbctsuwm.zictsapple

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import app.container3.ContainerActivity
import app.crypto.codec.ByteDecryptor
import app.storage.core.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.rpg.main.ui.login.LoginFragment
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.RedPackArea

/**
 * The login page (/rpg/fragment/login), opened by its route: neither login goes out while the
 * agreement checkbox is clear (the page says so in a toast); once it is ticked, the guest login
 * reaches the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginAgreementTest {

    private val app = RuntimeEnvironment.getApplication()
    private val area = RedPackArea()
    private val server = TestServer.serve(area)

    init {
        AppContext.attach(app)
        MMKV.initialize(app)
        // The device's android id, under the setting name the build reads (a hidden string, "" here).
        Settings.Secure.putString(app.contentResolver, "", "a1b2c3")
    }

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    @Test
    fun noLoginGoesOutUntilTheAgreementIsTicked() {
        // The page in the route container, as RouteNavigator.navigateTo opens it (its destination is hidden).
        ARouter.getInstance().build("/open/activity/container")
            .withString(ByteDecryptor.decode(byteArrayOf(), 140), "/rpg/fragment/login")
            .navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val login = activity.supportFragmentManager.findFragmentById(android.R.id.content) as LoginFragment

        // The checkbox is clear: the guest and the WeChat buttons each only toast.
        assertEquals(false, login.binding.agreementCheckBox.isChecked)
        val toasts = ShadowToast.shownToastCount()
        login.binding.loginButton.performClick()
        login.binding.wechatLoginButton.performClick()
        TestServer.idle()
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertNull(area.account("1000"))

        // Ticked: the guest login makes the device's account on the server (the first one is 1000).
        login.binding.agreementCheckBox.isChecked = true
        login.binding.loginButton.performClick()
        TestServer.idleUntil { area.account("1000")?.logins == 1 }
        assertEquals(1, area.account("1000")!!.logins)
    }
}
