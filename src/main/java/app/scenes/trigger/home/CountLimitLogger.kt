/*
 * Each getter returns a fixed HEnv key; HEnv.dailyKey is also the key CountLimitRepository reads
 * the daily limit under.
 */
package app.scenes.trigger.home

import app.deeplink.pool.CountLimitRecorder

/** 首页场景的计数存储键 */
class CountLimitLogger : CountLimitRecorder.SimpleCountRepository() {
    override fun getPreviousDisplayTimeKey(): String = HEnv.delayKey

    override fun getDailyShowCountKey(): String = HEnv.dailyKey

    override fun getBaseSceneKey(): String = HEnv.sceneKey

    override fun getTotalShowCountKey(): String = HEnv.homeTag
}
