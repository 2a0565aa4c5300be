/*
 * Builds one AppCfgState per style id from StatusCodes, all from the same FeatureFlags, at
 * construction time; getState then looks a state up by id.
 */
package app.proxy.core.timing

import android.util.SparseArray
import app.download.api.FeatureFlags
import app.download.api.StatusCodes
import com.tz.gg.appproxy.AppCfgState

/** 状态管理 */
class AppCfgStore(
    val ids: StatusCodes,
    val config: FeatureFlags,
) {
    // 以样式id为key的状态表
    val states = SparseArray<AppCfgState>()

    init {
        // Initialize states for all statuses
        states.put(ids.firstStyle(), AppCfgState(config))
        states.put(ids.secondStyle(), AppCfgState(config))
        states.put(ids.thirdStyle(), AppCfgState(config))
        states.put(ids.fourthStyle(), AppCfgState(config))
    }

    fun getState(style: Int): AppCfgState {
        // An id not put in init yields null from the SparseArray and the cast throws; if two style
        // ids are equal, the later put replaced the earlier state.
        return states[style] as AppCfgState
    }
}
