/*
 * Reads the remote config on every call, so a missing config or a missing bid config counts as not
 * playable.
 */
package app.module.core.common.config.game

import app.config.remote.RemoteConfig

/**
 * Whether the games may be played: the remote config's lottery switch turns them on.
 */
object GameConfig {
    fun isPlayable(): Boolean = RemoteConfig.loadConfig()?.bidConfig?.checkLottery() == true
}
