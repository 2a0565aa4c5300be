/*
 * Runs a one-time setup that watches remote app config and turns each emission into an AppConfig2
 * for RequestConfig.SettingsManager. start() subscribes once to the AppConfigManager LiveData and
 * then registers two lifecycle handlers. Each emission runs updateSession, which fills settings
 * from msgConfig or falls back to a default AppConfig2, publishes a success result and navigates
 * with LoginStateConsumer.
 */
package app.ads.splash

import androidx.lifecycle.Observer
import app.config.remote.RemoteConfig2
import app.core.model.ApiResult
import app.core.model.Consumer
import app.crash.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import fragment.DefaultName
import fragment.FragmentNavigator
import fragment.RequestConfig
import app.http.model.AppConfigManager
import app.net.model.ApiResponse
import app.session.model.AppConfig2
import java.util.concurrent.atomic.AtomicBoolean

class SessionManager private constructor() {
    /**
     * Keeps repeated start() calls from adding more than one observer.
     */
    private val started = AtomicBoolean(false)

    fun start() {
        if (started.compareAndSet(false, true)) {
            AppConfigManager.instance.appVersionsLiveData.observeForever(object :
                Observer<ApiResponse<RemoteConfig2>> {
                // observeForever has no lifecycle owner, so this observer stays attached until it
                // is removed.
                override fun onChanged(value: ApiResponse<RemoteConfig2>) {
                    updateSession(value?.data)
                }

            })
        }
        // This runs outside the guard, so each start() call puts new handler instances under the
        // same two keys.
        registerHandlers()
    }

    fun registerHandlers() {
        val settingsConfig = RequestConfig.SettingsManager
        settingsConfig.getConfig().putHeader(StringDecoder.decode(byteArrayOf(), 204), AppLifecycleReporter())
        settingsConfig.getConfig().putHeader(StringDecoder.decode(byteArrayOf(), 101), AdEventHandler())
    }

    private fun updateSession(msgConfig: RemoteConfig2?) {
        // A null config and a config without msgConfig both log an error and end at the default
        // AppConfig2 built after the outer elvis.
        val data = if (msgConfig == null) {
            Logger.logError(
                ByteDecryptor.decryptBytes(byteArrayOf(), 154),
                ByteDecryptor.decryptBytes(byteArrayOf(), 11)
            )
            null
        } else {
            msgConfig.msgConfig?.let {
                AppConfig2(it.appid.orEmpty()).apply {
                    listener = it.baidu
                    bindSession(it.tt)
                    val settingsConfig = RequestConfig.SettingsManager
                    // The fallback path never reaches these setters, so the settings keep whatever
                    // an earlier emission set.
                    settingsConfig.getConfig().isEnabled = it.isNewsAdEnabled()
                    settingsConfig.getConfig().maxAttempts = it.getNewsFirstAdValue()
                    settingsConfig.getConfig().priority = it.getNewsAdIntervalValue()
                    // Values other than 0 and 2 fall back to 1
                    settingsConfig.getConfig().setPoolSize(when (it.getNewsFontSize()) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        else -> 1
                    })
                }
            } ?: run {
                Logger.logError(
                    StringDecoder.decode(byteArrayOf(), 4),
                    ByteDecryptor.decryptBytes(byteArrayOf(), 44)
                )
                null
            }
        } ?: AppConfig2(StringDecoder.decode(byteArrayOf(), 161))

        // The chosen config is logged on every emission, including the fallback.
        Logger.logError(
            ByteDecryptor.decryptBytes(byteArrayOf(), 94), StringDecoder.decode(byteArrayOf(), 214) + data
        )
        val settingsConfig = RequestConfig.SettingsManager
        // A success result is published even when data is the fallback default.
        settingsConfig.getConfig().listeners.setValue(ApiResult.success(data))
        FragmentNavigator.instance.navigate(
            ByteDecryptor.decryptBytes(byteArrayOf(), 254),
            LoginStateConsumer
        )
    }


    /**
     * Only logs the Boolean that the navigation call passes back.
     */
    object LoginStateConsumer : Consumer<Boolean> {
        override fun accept(result: Boolean) {
            DefaultName.instance.logInfo(
                ByteDecryptor.decryptBytes(byteArrayOf(), 255), StringDecoder.decode(byteArrayOf(), 120) + result
            )
        }
    }

    companion object {
        /**
         * Because the constructor is private, this lazy instance is the only SessionManager, and
         * get() returns the same object.
         */
        val instance: SessionManager by lazy { SessionManager() }

        fun get(): SessionManager = instance

        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 100)
        }
    }
}
