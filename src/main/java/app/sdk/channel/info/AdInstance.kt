/*
 * Answers the FeatureFlags queries from CoreManager's state. isActive reports whether the manager
 * is initialised, whatever the flag, and isFailed is always false. isCompleted and isSucceeded
 * hold only while the config for CTYPE_AD or CTYPE_MM is non-null; any other ordinal reads as not
 * loaded.
 */
package app.sdk.channel.info

import app.download.api.FeatureFlags
import core.manager.CoreManager
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/**
 * 各类配置(按 [CFGTYPE] 的序号)是否已由 [CoreManager] 载入
 */
class AdInstance : FeatureFlags {

    private fun loaded(flag: Int): Boolean = when (flag) {
        CFGTYPE.CTYPE_AD.ordinal -> CoreManager.getInstance().getAdConfig() != null
        CFGTYPE.CTYPE_MM.ordinal -> CoreManager.getInstance().getMMChannelConfig() != null
        else -> false
    }

    override fun isActive(flag: Int): Boolean = CoreManager.getInstance().isInitialized()

    override fun isFailed(flag: Int): Boolean = false

    override fun isCompleted(flag: Int): Boolean = loaded(flag)

    override fun isSucceeded(flag: Int): Boolean = loaded(flag)
}
