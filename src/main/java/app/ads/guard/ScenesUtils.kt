/*
 * Opens the home scene only when HEnv's checks pass, handing the built fragment to the page
 * container through DepositRegistry.
 */
package app.ads.guard

import android.content.Intent
import app.scenes.home.HomeScene
import app.scenes.trigger.home.HEnv
import com.alibaba.android.arouter.launcher.ARouter
import com.core.kit.app.base.helper.DepositRegistry

/**
 * 场景的每日检查
 */
object ScenesUtils {

    /** 页面容器 `/base/page/container` 取页面的键 */
    private const val CONTAIN_KEY = "Contain:Fragment"

    /**
     * 首页场景:安装后的延时已过、当日次数未满、本次展示策略通过时,
     * 按远程规则建出它的页面并在页面容器中打开,计一次展示。
     * @return 是否打开了场景页面
     */
    suspend fun launchDailyCheck(): Boolean {
        if (!HEnv.isHomeDelayPassed()) return false
        if (HEnv.isDailyLimited()) return false
        // The checks run in order, and any false stops before the scene is built.
        if (!HEnv.resetDailyLimit()) return false
        // A null from launch means no page, so nothing is counted or opened.
        val fragment = HomeScene().launch() ?: return false
        HEnv.updateFlag(false)
        // Stored before navigating, so the container can take the fragment under this key when it
        // starts.
        DepositRegistry.instance.put(CONTAIN_KEY, fragment)
        ARouter.getInstance().build("/base/page/container")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
        return true
    }
}
