/*
 * Passes 0 as the daily limit's default; its dailyKey and sceneKey are the same keys that
 * CountLimitLogger returns.
 */
package app.scenes.trigger.home

import app.config.remote.RemoteConfig
import app.deeplink.pool.CountLimitRecorder

/** 首页场景的计数配置:每日限制次数与展示策略取自远程参数 */
class CountLimitRepository : CountLimitRecorder.ConfigBase() {
    override fun getDailyLimit(): Int = RemoteConfig.getInt(HEnv.dailyKey, 0)

    override fun getRawValue(): String = RemoteConfig.getString(HEnv.sceneKey)
}
