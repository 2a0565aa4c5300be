/*
 * Builds a debug console screen that lists runtime diagnostics, one line per item. The fragment
 * inflates its binding, binds a fragment-scoped view model, and gives the base class the recycler
 * view and an ordered list of items. Each item is a SimpleItem with a decoded title, and each
 * overrides the suspend method describe to join decoded labels with live values from facades,
 * config stores and preferences. ActionItem and DialogItem also open a check list dialog when
 * clicked. Several describe methods read preference counters with blockingGet, so they hold the
 * calling thread until each read finishes.
 */
package app.props.console

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.findActivity
import app.common.keys.PrefKeys
import app.common.prefs.PrefsManager
import app.common.storage.AppSdk
import app.common.user.UserManager
import app.config.remote.RemoteConfig
import app.crypto.codec.ByteDecryptor as StrCodec
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.engine.EngineInfo
import app.config.resolver.BrowserFacade
import app.props.ads.AdConfigStore
import app.props.ads.model.NetworkEntry
import app.props.ads.model.ReportParams
import app.props.databinding.ConsoleBinding
import app.props.safe.SafeCenter
import app.config.resolver.SessionTracker
import app.props.console.CheckListFragment
import com.dn.dg.data.SafeCtrParams
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy

class ConsoleFragment : AbsConsoleFragment() {
    /**
     * Set only in createView, so recyclerView and onActivityCreated depend on createView having
     * run first; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConsoleBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, so the
     * binding and the coroutine below share one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ConsoleViewModel::class.java)
    }

    override val recyclerView: RecyclerView get() {
        return binding.recyclerView
    }

    /**
     * Returns 18 items, and the order of these calls is the order in which they are added to the
     * list.
     */
    override suspend fun loadItems(): ArrayList<AbsConsoleFragment.ConsoleItem> {
        val items = ArrayList<AbsConsoleFragment.ConsoleItem>(16)
        items.addItem(ApiItem())
        items.addItem(DeviceIdItem())
        items.addItem(AppVersionItem())
        items.addItem(StatusItem())
        items.addItem(PathItem())
        items.addItem(PairItem())
        items.addItem(SignalItem())
        items.addItem(CacheItem())
        items.addItem(ActionItem())
        items.addItem(ListItem())
        items.addItem(DialogItem())
        items.addItem(ParamsItem())
        items.addItem(ConfigItem())
        items.addItem(ProfileItem())
        items.addItem(DateItem())
        items.addItem(ChannelItem())
        items.addItem(NetworkItem())
        items.addItem(VersionItem())
        return items
    }

    /**
     * Inflates without attaching to the parent, and stores the binding as a side effect before
     * returning it to the base class.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return ConsoleBinding
            .inflate(inflater, parent, false)
            .apply {
                this@ConsoleFragment.binding = this
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must follow super.onActivityCreated, since binding is only valid after createView has
        // run.
        binding.viewModel = viewModel
        // fetchStatus and the observer registration run in sequence in the same coroutine, so
        // enabledState changes are only handled after fetchStatus returns. The observer is tied to
        // this fragment's lifecycle and stops delivering once that lifecycle ends.
        lifecycleScope.launch {
            viewModel
                .run {
                    fetchStatus()
                    // LiveData also delivers its current value to a new active observer, so
                    // applyLogSetting can run once right away and then again on each later change.
                    enabledState.observe(this@ConsoleFragment, Observer<Boolean> {
                        this@ConsoleFragment.viewModel.applyLogSetting()
                    })
                }
        }
    }

    class ApiItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 107)) {
        override suspend fun describe(): CharSequence {
            // A missing key yields an empty string, so the parentheses in the result are then
            // empty.
            val storedValue = AppSdk
                .getOrDefault(context, StringDecoder.decodeText(byteArrayOf(), 30), "")
            val baseUrl = BrowserFacade.getService()
            // Result has the form service + label + stored value + ")".
            return baseUrl + StrCodec.decodeText(byteArrayOf(), 213) + storedValue + ")"
        }
    }

    class DeviceIdItem : AbsConsoleFragment.SimpleItem(StringDecoder.decodeText(byteArrayOf(), 60)) {
        override suspend fun describe(): CharSequence {
            // Both ids come from the same device info object, so they describe one device
            // snapshot.
            val deviceInfo = BrowserFacade.getDeviceInfo()
            return StringDecoder.decodeText(byteArrayOf(), 69) + deviceInfo.getPrimaryId() + StringDecoder.decodeText(byteArrayOf(), 52) + deviceInfo.getSecondaryId()
        }
    }

    class AppVersionItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 156)) {
        override suspend fun describe(): CharSequence {
            // If the package lookup throws, the return inside catch exits describe with a fallback
            // text and the version line below never runs.
            val packageInfo: PackageInfo = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: Exception) {
                return StringDecoder.decodeText(byteArrayOf(), 217)
            }
            // For example, versionName "1.2" and versionCode 12 give "1.2" + label + "12)".
            return packageInfo.versionName + StringDecoder.decodeText(byteArrayOf(), 8) + packageInfo.versionCode + ")"
        }
    }

    class StatusItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 197)) {
        override suspend fun describe(): CharSequence {
            return BrowserFacade.getStatus()
        }
    }

    class PathItem : AbsConsoleFragment.SimpleItem(StringDecoder.decodeText(byteArrayOf(), 156)) {
        override suspend fun describe(): CharSequence {
            return BrowserFacade.getPath()
        }
    }

    class PairItem : AbsConsoleFragment.SimpleItem(StringDecoder.decodeText(byteArrayOf(), 169)) {
        override suspend fun describe(): CharSequence {
            val facade = BrowserFacade
            return facade.getPairName() + StringDecoder.decodeText(byteArrayOf(), 92) + facade.getPairCode() + ")"
        }
    }

    class SignalItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 46)) {
        override suspend fun describe(): CharSequence {
            return BrowserFacade.getChannel()
        }
    }

    class CacheItem : AbsConsoleFragment.SimpleItem(StringDecoder.decodeText(byteArrayOf(), 81)) {
        override suspend fun describe(): CharSequence {
            // get() reads the current count from the holder at the time describe runs.
            val count = BrowserFacade.getTimes().get()
            val config = RemoteConfig.getInstance().getNewsConfig()
            // There are three cases: no news config, a config with no banner rules, or the rule
            // count in brackets; for example, 3 rules give label + "3]".
            val rulesText = if (config == null) {
                StrCodec.decodeText(byteArrayOf(), 6)
            } else {
                if (config.getBannerRules().isEmpty()) {
                    StringDecoder.decodeText(byteArrayOf(), 150)
                } else {
                    StringDecoder.decodeText(byteArrayOf(), 136) + config.getBannerRules().size + "]"
                }
            }
            // The count read above is appended in parentheses after whichever rules text was
            // chosen.
            return rulesText + StringDecoder.decodeText(byteArrayOf(), 92) + count + ")"
        }
    }

    class ActionItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 2)) {
        /**
         * Does nothing when the context is null or has no activity; the value emitted by the
         * dialog is ignored by the empty handler.
         */
        override fun onItemClick(context: Context?, position: Int) {
            context?.findActivity()?.apply {
                CheckListFragment.newInstance()
                    .showForResult(supportFragmentManager, StrCodec.decodeText(byteArrayOf(), 5))
                    .subscribeBy { }
            }
        }

        // Maps the server time holder to a display string for the given value and label
        fun queryValue(what: Long, defaultValue: String): String {
            // The server time held by the holder is not used in the text. The result is just
            // defaultValue followed by what, so a missing setting passed as -1 shows as label +
            // "-1".
            return BrowserFacade
                .getServerTime()
                .map { defaultValue + what }
                .get() as String
        }

        override suspend fun describe(): CharSequence {
            // Every part below is computed, including the blocking preference reads, even when
            // config is null or disabled; only the final when decides which text is returned.
            val config = AdConfigStore.getConfig()
            val appConfig = config?.getAppConfig()
            val splashSlots = appConfig?.getSplashSlots()?.joinToString { it.toString() }
            // Null when there is no app config, and it then appears as the text "null" in the
            // joined output.
            val interstitialInfo = config?.getAppConfig()?.let { interstitialConfig ->
                val slots = interstitialConfig.getInterstitialSlots()?.joinToString { it.toString() }
                // blockingGet holds the thread until the stored interstitial count is read.
                val shownCount = PrefsManager.getStore()
                    .getInt(PrefKeys.interstitialCountKey()).blockingGet()
                val limit = interstitialConfig.getInterstitialLimit()
                StrCodec.decodeText(byteArrayOf(), 50) + interstitialConfig.getInterstitialInterval() + StringDecoder.decodeText(byteArrayOf(), 47) + slots + StringDecoder.decodeText(byteArrayOf(), 169) + shownCount + "(" + limit + StringDecoder.decodeText(byteArrayOf(), 37)
            }
            val styleConfig = config?.getStyleConfig()
            // Null when there is no style config. Each style's type can also be null and then
            // appends as "null".
            val styles = if (styleConfig != null) {
                StringBuilder()
                    .append(StrCodec.decodeText(byteArrayOf(), 31))
                    .append(styleConfig.getSplashStyle()?.type)
                    .append(StringDecoder.decodeText(byteArrayOf(), 76))
                    .append(styleConfig.getInterstitialStyle()?.type)
                    .append(StringDecoder.decodeText(byteArrayOf(), 156))
                    .append(styleConfig.getBannerStyle()?.type)
                    .append(StrCodec.decodeText(byteArrayOf(), 23))
                    .append(styleConfig.getRewardStyle()?.type)
                    .toString()
            } else {
                null
            }
            val feedInfo = config?.getFeedConfig()?.let {
                StrCodec.decodeText(byteArrayOf(), 192) + it.getFeedId()
            }
            // A missing network config or list counts as 0 networks.
            val networkInfo = StringDecoder.decodeText(byteArrayOf(), 201) + (config?.getNetworkConfig()?.getNetworks()?.size ?: 0)
            // -1L stands in for a missing time, so queryValue produces label + "-1".
            val splashTime = queryValue(appConfig?.getSplashTime() ?: -1L, StringDecoder.decodeText(byteArrayOf(), 198))
            val interstitialTime = queryValue(appConfig?.getInterstitialTime() ?: -1L, StrCodec.decodeText(byteArrayOf(), 166))
            val rewardTime = queryValue(appConfig?.getRewardTime() ?: -1L, StrCodec.decodeText(byteArrayOf(), 245))
            // The limit falls back to 50 when the app config or its value is missing; the reward
            // limit below does the same.
            val bannerLimit = config?.getAppConfig()?.getBannerLimit() ?: 50
            val prefs = PrefsManager
            val keys = PrefKeys
            // Banner text has the form label + count + "(" + limit + ")", for example label +
            // "3(50)".
            val bannerCount = prefs.getStore().getInt(keys.bannerCountKey()).blockingGet()
            val bannerInfo = StrCodec.decodeText(byteArrayOf(), 252) + bannerCount + "(" + bannerLimit + ")"
            val rewardLimit = config?.getAppConfig()?.getRewardLimit() ?: 50
            val rewardStore = prefs.getStore()
            val rewardKey = keys.rewardCountKey()
            val rewardCount = rewardStore.getInt(rewardKey).blockingGet()
            val rewardId = config?.getAppConfig()?.getRewardId()
            val rewardType = config?.getAppConfig()?.getRewardType()
            val rewardExtra = config?.getAppConfig()?.getRewardExtra()
            val rewardName = config?.getAppConfig()?.getRewardName()
            val rewardSlots = config?.getAppConfig()?.getRewardSlots()?.joinToString { it.toString() }
            // Every reward field may be null and then joins as "null".
            val rewardInfo = StringDecoder.decodeText(byteArrayOf(), 113) + rewardId + StringDecoder.decodeText(byteArrayOf(), 154) + rewardSlots + StrCodec.decodeText(byteArrayOf(), 0) + rewardCount + "(" + rewardLimit + StrCodec.decodeText(byteArrayOf(), 76) + rewardType + StrCodec.decodeText(byteArrayOf(), 23) + rewardName + StringDecoder.decodeText(byteArrayOf(), 45) + rewardExtra
            // A null config is checked first, so the disabled branch can safely call isEnabled on
            // a non-null config.
            return when {
                config == null -> StrCodec.decodeText(byteArrayOf(), 119)
                !config.isEnabled() -> StrCodec.decodeText(byteArrayOf(), 151)
                else -> StrCodec.decodeText(byteArrayOf(), 6) + splashTime +
                        StringDecoder.decodeText(byteArrayOf(), 90) + interstitialTime +
                        StringDecoder.decodeText(byteArrayOf(), 92) + rewardTime +
                        StrCodec.decodeText(byteArrayOf(), 147) + splashSlots +
                        StringDecoder.decodeText(byteArrayOf(), 54) + interstitialInfo +
                        StringDecoder.decodeText(byteArrayOf(), 3) + networkInfo +
                        StrCodec.decodeText(byteArrayOf(), 114) + styles +
                        StrCodec.decodeText(byteArrayOf(), 89) + feedInfo +
                        StrCodec.decodeText(byteArrayOf(), 226) + bannerInfo +
                        StrCodec.decodeText(byteArrayOf(), 189) + rewardInfo +
                        StringDecoder.decodeText(byteArrayOf(), 18)
            }
        }
    }

    class ListItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 12)) {
        override suspend fun describe(): CharSequence {
            val rules = AdConfigStore.getConfig()?.getRules()
            // isNullOrEmpty smart-casts rules to non-null, so rules.size below is safe; a missing
            // config or an empty list both return the fallback.
            if (rules.isNullOrEmpty()) {
                return StringDecoder.decodeText(byteArrayOf(), 65)
            }
            return StrCodec.decodeText(byteArrayOf(), 74) + rules.size + "]"
        }
    }

    class DialogItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 44)) {
        override fun onItemClick(context: Context?, position: Int) {
            // Runs the base click handling before opening the check list dialog.
            super.onItemClick(context, position)
            context?.findActivity()?.apply {
                CheckListFragment.newInstance()
                    .showForResult(supportFragmentManager, StringDecoder.decodeText(byteArrayOf(), 135))
                    .subscribeBy { }
            }
        }

        override suspend fun describe(): CharSequence {
            val builder = StringBuilder()
            val facade = BrowserFacade
            // Header is the mode label, then "[" and 1 or 0 for the log flag, then a label; for
            // example, log on and level 2 end in "[1" + label + "2]".
            val header = builder.append(
                if (facade.isTestMode()) StrCodec.decodeText(byteArrayOf(), 227)
                else StringDecoder.decodeText(byteArrayOf(), 216)
            ).append('[').append(if (facade.isLogEnabled()) 1 else 0)
                .append(StringDecoder.decodeText(byteArrayOf(), 178))
            // Typed Any because it holds either the config's debug level or the -1 fallback.
            val level: Any = AdConfigStore.getConfig()?.getAppConfig()?.getDebugLevel() ?: -1
            return header.append(level).append(']').toString()
        }
    }

    class ParamsItem : AbsConsoleFragment.SimpleItem(StringDecoder.decodeText(byteArrayOf(), 219)) {
        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }

        override suspend fun describe(): CharSequence {
            val builder = StringBuilder().append('[')
            val safe = SafeCenter
            // Comparing with true turns a null LiveData value into false.
            val enabledPart = builder.append(safe.getEnabledState().getValue() == true)
                .append(StrCodec.decodeText(byteArrayOf(), 8))
            // getParams is read once per field, so each part reflects the params at the moment of
            // its own read. A null result shows false for startLR and "null" for checkStatus and
            // danger.
            val params: SafeCtrParams? = safe.getParams()
            val startPart = enabledPart.append(params?.startLR == true)
                .append(StringDecoder.decodeText(byteArrayOf(), 208))
            val checkParams: SafeCtrParams? = safe.getParams()
            val checkPart = startPart.append(checkParams?.checkStatus)
                .append(StrCodec.decodeText(byteArrayOf(), 135))
            val dangerParams: SafeCtrParams? = safe.getParams()
            return checkPart.append(dangerParams?.danger).append(']')
                .toString()
        }
    }

    class ConfigItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 255)) {
        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }

        override suspend fun describe(): CharSequence {
            val tracker = SessionTracker
            val session = tracker.getSession()
            val active = tracker.isActive()
            // With no session, a fixed label replaces the bracketed id, start, end and count.
            val sessionText = if (session != null) {
                StringDecoder.decodeText(byteArrayOf(), 66) + session.getId() +
                        StrCodec.decodeText(byteArrayOf(), 133) + session.getStart() +
                        StringDecoder.decodeText(byteArrayOf(), 190) + session.getEnd() +
                        StrCodec.decodeText(byteArrayOf(), 26) + session.getCount() + "]"
            } else {
                StringDecoder.decodeText(byteArrayOf(), 22)
            }
            // Active flag and session text are wrapped in one outer bracket.
            return StringDecoder.decodeText(byteArrayOf(), 221) + active + StrCodec.decodeText(byteArrayOf(), 84) + sessionText + "]"
        }
    }

    class ProfileItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 156)) {
        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }

        override suspend fun describe(): CharSequence {
            // The user id is placed directly inside the label and the closing bracket.
            return StrCodec.decodeText(byteArrayOf(), 9) + UserManager.getInstance().getUserId() + "]"
        }
    }

    class DateItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 184)) {
        override suspend fun describe(): CharSequence {
            // Any failure, whether from the holder, the cast to Long or the formatting, leaves the
            // formatted time empty instead of failing describe.
            val formatted = try {
                val time = BrowserFacade.getServerTime().get() as Long
                val pattern = StringDecoder.decodeText(byteArrayOf(), 70)
                // SimpleDateFormat built this way uses the default locale and time zone.
                SimpleDateFormat(pattern).format(Date(time))
            } catch (e: Exception) {
                ""
            }
            // The sync state comes first, then the formatted time in parentheses.
            return ServerTimeSync.getState().toString() + StrCodec.decodeText(byteArrayOf(), 156) + formatted + ")"
        }
    }

    class ChannelItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 66)) {
        override suspend fun describe(): CharSequence {
            // Picks one of two labels based on engine readiness at call time.
            val readyLabel = if (EngineInfo.isReady()) {
                StrCodec.decodeText(byteArrayOf(), 77)
            } else {
                StringDecoder.decodeText(byteArrayOf(), 50)
            }
            // A missing config or SDK info leaves appKey null, and it prints as "null".
            val appKey = AdConfigStore.getConfig()?.getSdkInfo()?.getAppKey()
            // A new ReportParams is created on each call, so the text shows whatever its toString
            // gives for a fresh instance.
            val reportParams = ReportParams()
            return readyLabel + StringDecoder.decodeText(byteArrayOf(), 172) + appKey + StringDecoder.decodeText(byteArrayOf(), 121) + reportParams + StringDecoder.decodeText(byteArrayOf(), 186)
        }
    }

    class NetworkItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 99)) {
        // Prefix of the per-network preference key
        val keyPrefix = StrCodec.decodeText(byteArrayOf(), 75)

        /**
         * The key is keyPrefix combined with the network id, and the default is 0L, so a network
         * with nothing stored reads 0.
         */
        fun lastTimePref(network: NetworkEntry): Single<Long> {
            return PrefsManager.getStore()
                .getLong(PrefsManager.buildKey(keyPrefix, network.getId()), 0L)
        }

        override suspend fun describe(): CharSequence {
            // Without a network config, describe returns at once with a fallback.
            val networkConfig = AdConfigStore.getConfig()?.getNetworkConfig()
                ?: return StringDecoder.decodeText(byteArrayOf(), 4)
            if (!networkConfig.isEnabled()) {
                return StrCodec.decodeText(byteArrayOf(), 240)
            }
            var joined: String? = null
            val networks = networkConfig.getNetworks()
            // A null network list leaves joined null, so the result is the text "[null]".
            if (networks != null) {
                joined = networks.map { network ->
                    val id = network.getId()
                    // Known state codes are shown with their labels, others as they are
                    val stateLabel = when (network.getState()) {
                        StringDecoder.decodeText(byteArrayOf(), 4) -> StrCodec.decodeText(byteArrayOf(), 160)
                        StringDecoder.decodeText(byteArrayOf(), 239) -> StrCodec.decodeText(byteArrayOf(), 225)
                        else -> network.getState()
                    }
                    // Each entry has the form id:state:flag. A stored value above 1000 chooses the
                    // first flag label, while 0 (never stored) or any value up to 1000 chooses the
                    // second. Each network costs one blocking preference read.
                    id + ":" + stateLabel + ":" + (if (lastTimePref(network).blockingGet() > 1000L) {
                        StringDecoder.decodeText(byteArrayOf(), 6)
                    } else {
                        StrCodec.decodeText(byteArrayOf(), 161)
                    })
                }.joinToString { it }
            }
            // joinToString uses its default ", " separator between entries.
            return "[" + joined + "]"
        }
    }

    class VersionItem : AbsConsoleFragment.SimpleItem(StrCodec.decodeText(byteArrayOf(), 22)) {
        override suspend fun describe(): CharSequence {
            // Catching Throwable means errors as well as exceptions fall back to a decoded label.
            val provider = try {
                EngineInfo.getVersion()
            } catch (e: Throwable) {
                StringDecoder.decodeText(byteArrayOf(), 131)
            }
            // Caught separately, so a failing environment lookup does not lose the version already
            // read.
            val envName = try {
                EngineInfo.getEnvName()
            } catch (e: Throwable) {
                StringDecoder.decodeText(byteArrayOf(), 191)
            }
            // toString on a nullable value gives "null" when the config or SDK info is missing.
            val sdkVersion = AdConfigStore.getConfig()?.getSdkInfo()?.getSdkVersion().toString()
            return provider + StrCodec.decodeText(byteArrayOf(), 42) + envName + StrCodec.decodeText(byteArrayOf(), 128) + sdkVersion + "]"
        }
    }
}
