/*
 * Holds one process-wide helper that starts the app-log SDK and the content SDK together, then
 * hands out draw widgets from the content SDK's factory. init must run before the widget methods
 * are used. It starts AppLog itself and tells the content SDK not to start it again, and the
 * factory methods read from DPSdk, which init configures.
 */
package app.ads.draw

import android.app.Application
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory

class DrawSdkHelper private constructor() {
    companion object {
        /**
         * Reading instance loads SingletonHolder, which builds the single helper on first access.
         */
        val instance = SingletonHolder.INSTANCE
    }

    private object SingletonHolder {
        val INSTANCE = DrawSdkHelper()
    }

    /**
     * 必须在合适的时机调用此方法进行初始化
     */
    fun init(context: Application) {
        val initConfig = InitConfig(
            "",
            "DayDayLook"
        ).apply {
            setUriConfig(0)
            isAbEnable = true
            setAutoStart(true)
        }
        // AppLog is started before DPSdk, so the needInitAppLog(false) setting below finds it
        // already running.
        AppLog.init(context, initConfig)
        // 仅初始化，并不会主动请求广告。初始化支持传入配置文件，相关配置文件在 SDK 平台-功能配置页下载
        DPSdk.init(
            context, "SDK_Setting_YOUR_SITE_ID.json",
            DPSdkConfig.Builder()
                .debug(true)
                .needInitAppLog(false) // 若已经初始化了applog请设置为false
                .preloadDraw(true)
                .partner("pangle_YOUR_PARTNER_ID") // 渠道类型，如：pangle、ks等，SDK 平台-功能配置页可见
                .secureKey("")// 安全密钥，SDK 平台-功能配置页可见
                .initListener(InitCompleteListener)// 设置初始化监听
                .build()
        )
    }
    /**
     * Returns the factory straight from DPSdk each time; no copy is kept here.
     */
    fun getFactory(): IDPWidgetFactory {
        return DPSdk.factory()
    }
    /**
     * Each call builds a new widget from the given params, and nothing is cached.
     */
    fun createDrawWidget(params: DPWidgetDrawParams):IDPWidget {
        return getFactory().createDraw(params)
    }
}
