package app.sdk.channel.info

import android.app.Activity
import android.content.Context
import app.common.log.LogConfig.Logger
import core.manager.CoreManager
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.download.api.contract.AppSdk
import app.download.api.FeatureFlags
import app.proxy.core.timing.EventDispatcher
import ad.sdk.init.AdSdk
import lib.observable.ObservableValue
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.track.TrackManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * App and device info read from the SDK utilities.
 *
 * init() starts the ad SDK once and asks for the buy channels; when they
 * arrive, whether the channel is allowed is published through resultSignal.
 * The device-bound getters return "" until init() has run.
 */
class AppInfoProvider : AppSdk {

    // one-shot gate
    private val initialized = AtomicBoolean(false)

    // filled from the buy-channel callback
    private var buyChannel: String = ""
    private var buyChannel2: String = ""

    // settings gateway
    override val settings: FeatureFlags = AdInstance()

    // channel check result, set once the buy channel is known
    override val resultSignal: ObservableValue<Boolean> = ObservableValue()

    override val gameType: Int get() = cfgTypeToIndex(CFGTYPE.CTYPE_GAME)
    override val adType: Int get() = cfgTypeToIndex(CFGTYPE.CTYPE_AD)
    override val xyxType: Int get() = cfgTypeToIndex(CFGTYPE.CTYPE_XYX)
    override val mmType: Int get() = cfgTypeToIndex(CFGTYPE.CTYPE_MM)

    override fun getAppId(): String = Utils.get_appid()
    override fun getAppKey(): String = Utils.get_appkey()
    override fun getProjectId(): String = Utils.get_prjid()
    override fun getAppName(): String = Utils.get_appname()
    override fun getAppVersion(): String = Utils.get_app_ver()
    override fun getPackageName(): String = Utils.get_package_name()
    override fun getChannel(): String = Utils.getChannel()

    override fun getDeviceId(): String {
        if (!initialized.get()) {
            Logger.warn(
                StringDecoder.decode(byteArrayOf(), 43),
                StringDecoder.decode(byteArrayOf(), 1)
            )
            return ""
        }
        return Utils.get_fixImei() ?: ""
    }

    override fun getLsn(): String {
        if (!initialized.get()) {
            Logger.warn(
                ByteDecryptor.decode(byteArrayOf(), 197),
                ByteDecryptor.decode(byteArrayOf(), 77)
            )
            return ""
        }
        val cLsn: String? = try {
            Utils.get_c_lsn()
        } catch (_: Exception) {
            ""
        }
        // fall back to lsn when c_lsn is missing or empty
        return if (cLsn.isNullOrEmpty()) Utils.get_lsn() else cLsn
    }

    /** Returns "" until init() has run. */
    override fun getOaid(): String {
        if (!initialized.get()) {
            Logger.warn(ByteDecryptor.decode(byteArrayOf(), 186), ByteDecryptor.decode(byteArrayOf(), 22))
            return ""
        }
        return Utils.get_oaid()
    }
    override fun getCachedLsn(): String {
        if (!initialized.get()) {
            Logger.warn(
                StringDecoder.decode(byteArrayOf(), 225),
                ByteDecryptor.decode(byteArrayOf(), 212)
            )
            return ""
        }
        return Utils.get_lsn()
    }
    override fun getBuyChannel(): String = buyChannel
    override fun getBuyChannel2(): String = buyChannel2

    // activity lifecycle hooks (no-op)
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}

    override fun setTrackFlag(flag: Int) {
        TrackManager.getInstance().setActiveFlag(flag)
    }
    override fun setUserTag(tag: String) {
        CoreManager.getInstance().setAppExtra(tag)
    }
    /** Initialize the SDK once, then request the buy channels. */
    override fun init(context: Context) {
        if (!initialized.compareAndSet(false, true)) return

        EventDispatcher.navigate(StringDecoder.decode(byteArrayOf(), 21))
        AdSdk.getLazyInstance().init(context)

        CoreManager.getInstance().requestBuyChannel(object : CoreManager.BuyChannelListener {
            override fun onBuyChannel(buyid: String, buyid2: String) {
                buyChannel = Utils.getBuyChannel() ?: ""
                buyChannel2 = Utils.getBuyChannel2() ?: ""

                // allowed only for a non-empty channel other than the two excluded values
                val allow = buyChannel.isNotEmpty()
                        && buyChannel != ByteDecryptor.decode(byteArrayOf(), 254)
                        && buyChannel != ByteDecryptor.decode(byteArrayOf(), 66)
                resultSignal.post(allow)
                Logger.info(
                    ByteDecryptor.decode(byteArrayOf(), 178) + buyChannel +
                            ByteDecryptor.decode(byteArrayOf(), 130) + buyChannel2 +
                            StringDecoder.decode(byteArrayOf(), 112) + allow)
            }
        })
    }

    override fun showAd() {
        getSdkHelper().updateAdConfig()
    }

    override fun hideAd() {
        getSdkHelper().requestMMChannelUpdate()
    }

    /** Shared CoreManager instance. */
    fun getSdkHelper(): CoreManager = CoreManager.getInstance()

    private fun cfgTypeToIndex(type: CFGTYPE): Int = type.ordinal

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 66)
        }
    }
}
