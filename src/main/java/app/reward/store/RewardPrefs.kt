/*
 * Persists widget-setup, lucky-award and withdraw-video values in the default MMKV store, one
 * fixed key per value, and reads each back with a default when absent. One lazily created instance
 * is shared through getInstance.
 */
package app.reward.store

import com.tencent.mmkv.MMKV

class RewardPrefs {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun setWidgetSettingDone(done: Boolean) {
        mmkv.encode("app:widget:setting:done", done)
    }

    fun isWidgetSettingDone() = mmkv.decodeBool("app:widget:setting:done", false)

    fun setLuckyAwardTime(time: Long) {
        mmkv.encode("app:lucky:award:time", time)
    }

    fun getLuckyAwardTime() = mmkv.decodeLong("app:lucky:award:time", 0L)

    /**
     * Uses the key "app:withdraw:video1", which is separate from the "app:withdraw:video" key used
     * by setWithDrawVideo.
     */
    fun setWithDrawVideo1(value: Int) {
        mmkv.encode("app:withdraw:video1", value)
    }

    fun getLuckyAwardState() = mmkv.decodeInt("app:lucky:award:state", 0)

    fun setLuckyAwardState(value: Int) {
        mmkv.encode("app:lucky:award:state", value)
    }

    fun getWithdrawVideo1() = mmkv.decodeInt("app:withdraw:video1", 0)

    fun setWithdrawNextDay(value: Long) {
        mmkv.encode("app:withdraw:next:day", value)
    }

    /**
     * With nothing stored, the default is the current time in milliseconds, so each read before
     * the first write returns a different value.
     */
    fun getWithdrawNextDay() = mmkv.decodeLong("app:withdraw:next:day", System.currentTimeMillis())

    fun setWithDrawVideo(value: Int) {
        mmkv.encode("app:withdraw:video", value)
    }

    fun getWithdrawVideo() = mmkv.decodeInt("app:withdraw:video", 0)

    fun setWidgetSettingReward(value: Boolean) {
        mmkv.encode("app:widget:setting:reward", value)
    }

    fun isWidgetSettingReward() = mmkv.decodeBool("app:widget:setting:reward", false)

    companion object {

        // Kotlin's lazy builds the instance on the first getInstance call and synchronizes that
        // first creation.
        private val shared by lazy { RewardPrefs() }

        fun getInstance(): RewardPrefs = shared
    }
}
