/*
 * Holds the app's reward account state in one singleton and starts the server requests that change
 * it. The account and settings responses are cached in two private holders: getGoldAmount and
 * setGoldValue map each GoldType onto a field of the cached account, getGoldRule maps it onto a
 * parsed rule from the cached settings, and hasEnoughGold compares the two. The five request
 * methods that take a Context return null while requestInProgress is set, require a
 * FragmentActivity to host the dialog and provide the scope, then set the flag. They then show a
 * LoadingDialogFragment and subscribe a callback, given the scope, the returned LiveData and the
 * dialog, to the dialog's result.
 */
package com.mc.cpyr.running.common.bank

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ad.dialog.LoadingDialogFragment
import app.game.reward.ApiResponse
import app.game.reward.EventConfig
import app.game.reward.ApiResponse2 as RewardResponse
import app.game.reward.RewardState
import app.game.reward.StepResponse
import app.game.reward.VideoDailyResponse
import app.game.reward.WithdrawResponse
import app.common.log.LogConfig.Logger
import app.news.settings.NewsSettings
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.api.request.ApiClient
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * A Kotlin object has one shared instance, so the cached state below is seen by every caller in
 * the process.
 */
object AppConfig {
    var retryCount = 0
    /**
     * Starts at 10000, and only code inside this object may reassign it.
     */
    var limit: Int = 10000
        private set
    var autoRefresh = true

    /**
     * Last account response. While it is null, getGoldAmount yields 0 or null and setGoldValue
     * changes nothing, because every access goes through ?.
     */
    private var accountHolder: ApiResponse<RewardState>? = null
    /**
     * Last settings response, read by getGoldRule and resolvePreferences. While it is null, every
     * rule lookup returns null.
     */
    private var settingsHolder: ApiResponse<EventConfig>? = null
    /**
     * Recomputed only by setGoldValue for AMOUNT_DAY, where it becomes true when the written
     * number equals a decoded string. It is read-only outside this object.
     */
    var paid = false
        private set
    /**
     * Initialised once from a decoded string when the object is created. transferFunds and
     * submitOrder take their own sessionKey parameter, which shadows this property inside them.
     */
    var sessionKey: String = ByteDecryptor.decryptBytes(ByteArray(0), 0)

    val apiClient: ApiClient by lazy(DefaultHolder.instance)
    /**
     * One guard shared by all request methods: the five Context-taking methods return null while
     * it is true, and every request method sets it to true before starting.
     */
    val requestInProgress = AtomicBoolean(false)
    val balanceData = MutableLiveData<Int>()
    private val eventEmitter = MutableLiveData(false)

    /**
     * Another name for balanceData, so observers of either see the same values.
     */
    val balance: MutableLiveData<Int>
        get() = balanceData

    val instance: AppConfig
        get() = this

    /** The settings the server last gave [config], if any. */
    fun resolvePreferences(config: AppConfig): ApiResponse<EventConfig>? = config.settingsHolder

    /**
     * 获取当前账户信息
     */
    fun getCurrentAccount(): RewardState? {
        // Null both when no account response is cached and when the cached response has no data.
        return accountHolder?.data
    }

    /**
     * 计算游戏币数量（支持多类型）
     */
    fun getGoldAmount(type: GoldType): Int? {
        // The when has no else, so it must cover every GoldType constant, and a new constant will
        // not compile until it is mapped here.
        return when (type) {
            // The two string-backed fields are parsed with a fallback of 0. For example, amountDay
            // "12" gives 12, while "abc", a null field or no cached account gives 0. The other
            // types return the raw field, which may be null.
            GoldType.AMOUNT_DAY -> accountHolder?.data?.amountDay?.toIntOrNull() ?: 0
            GoldType.NEW_USER -> accountHolder?.data?.isNew?.toIntOrNull() ?: 0
            GoldType.GEMS -> accountHolder?.data?.step1
            GoldType.CRYSTALS -> accountHolder?.data?.step2
            GoldType.COUPONS -> accountHolder?.data?.step3
            GoldType.DAILY -> accountHolder?.data?.daily
            GoldType.POINTS -> accountHolder?.data?.bonus
            GoldType.CHIPS -> accountHolder?.data?.bonus2
            GoldType.LOGIN_DAILY -> accountHolder?.data?.loginDaily
            GoldType.NEWS -> accountHolder?.data?.news
            GoldType.VIDEO -> accountHolder?.data?.video
            GoldType.BADGES -> accountHolder?.data?.chat
            GoldType.WATCH -> accountHolder?.data?.watch
            GoldType.STEP_REWARD -> accountHolder?.data?.stepReward
            GoldType.POWER_CRYSTALS -> accountHolder?.data?.turntable
            GoldType.ENERGY_ORBS -> accountHolder?.data?.turntableExtra
            GoldType.SPECIAL_TOKENS -> accountHolder?.data?.ggl
            GoldType.VIP_POINTS -> accountHolder?.data?.answer
            GoldType.DIAMONDS -> accountHolder?.data?.wallpaper
            GoldType.SCROLLS -> accountHolder?.data?.extraBag
            // RUNES has no field to read, so it always reports null; hasEnoughGold then treats it
            // as 0.
            GoldType.RUNES -> null
            GoldType.REPUTATION -> accountHolder?.data?.luckyStar
            GoldType.TROPHIES -> accountHolder?.data?.goldenEgg
            GoldType.BUBBLE -> accountHolder?.data?.bubble
        }
    }

    /** The new-user gold the account holds, as the amount a NEW_USER balance update asks for. */
    fun newUserGoldAmount(): String = getGoldAmount(GoldType.NEW_USER).toString()

    /**
     * 设置游戏币数量（支持多类型）
     */
    fun setGoldValue(type: GoldType, i: Int) {
        // Writes change the cached RewardState in place, so getGoldAmount sees them at once.
        // Because they go through ?. they do nothing when no account is cached.
        when (type) {
            // paid is recomputed on every AMOUNT_DAY write, even without a cached account, because
            // that assignment does not go through accountHolder.
            GoldType.AMOUNT_DAY -> {
                // 数值与解码后的字符串一致时置位 paid
                paid = i.toString() == StringDecoder.decode(ByteArray(0), 242)
                // Stored as text because amountDay is string-backed; getGoldAmount parses it back,
                // so 7 is stored as "7" and read as 7.
                accountHolder?.data?.amountDay = i.toString()
            }
            GoldType.NEW_USER -> accountHolder?.data?.isNew = i.toString()
            GoldType.GEMS -> accountHolder?.data?.step1 = i
            GoldType.CRYSTALS -> accountHolder?.data?.step2 = i
            GoldType.COUPONS -> accountHolder?.data?.step3 = i
            GoldType.DAILY -> accountHolder?.data?.daily = i
            GoldType.POINTS -> accountHolder?.data?.bonus = i
            GoldType.CHIPS -> accountHolder?.data?.bonus2 = i
            GoldType.LOGIN_DAILY -> accountHolder?.data?.loginDaily = i
            GoldType.NEWS -> accountHolder?.data?.news = i
            GoldType.VIDEO -> accountHolder?.data?.video = i
            GoldType.BADGES -> accountHolder?.data?.chat = i
            GoldType.WATCH -> accountHolder?.data?.watch = i
            GoldType.STEP_REWARD -> accountHolder?.data?.stepReward = i
            GoldType.POWER_CRYSTALS -> accountHolder?.data?.turntable = i
            GoldType.ENERGY_ORBS -> accountHolder?.data?.turntableExtra = i
            GoldType.SPECIAL_TOKENS -> accountHolder?.data?.ggl = i
            GoldType.VIP_POINTS -> accountHolder?.data?.answer = i
            GoldType.DIAMONDS -> accountHolder?.data?.wallpaper = i
            GoldType.SCROLLS -> accountHolder?.data?.extraBag = i
            GoldType.RUNES -> accountHolder?.data?.openPack = i
            GoldType.REPUTATION -> accountHolder?.data?.luckyStar = i
            // BUBBLE is not listed, so it falls to the else branch below and nothing is written
            // for it.
            GoldType.TROPHIES -> accountHolder?.data?.goldenEgg = i
            else -> Unit
        }
    }

    /**
     * Requests a VideoDailyResponse behind a loading dialog. It returns null and does nothing
     * while another request runs; otherwise it returns a fresh LiveData that is handed to
     * PayResultCallback along with the scope, type and dialog.
     */
    fun loadHistory(context: Context, type: String): LiveData<VideoDailyResponse>? {
        if (requestInProgress.get()) {
            getTracker().log(ByteDecryptor.decryptBytes(ByteArray(0), 238))
            return null
        }

        val ctx = WeakReference(context).get()
        // Throws IllegalArgumentException unless the context passes the type check. This runs
        // before the flag is set, so a rejected context leaves requestInProgress unchanged.
        checkContext(ctx)
        val fm = obtainFragmentManager(ctx)
        val scope = resolveScope(ctx)
        // Set only after all three lookups have succeeded, so none of their exceptions can leave
        // the guard at true.
        requestInProgress.compareAndSet(false, true)

        val dialog = LoadingDialogFragment()
        val result = MutableLiveData<VideoDailyResponse>()
        // StringDecoder is an import alias of ByteDecryptor, so decode and decryptBytes in this
        // object belong to the same class. The caller gets result back before the dialog emits
        // anything.
        dialog.showForResult(fm, StringDecoder.decode(ByteArray(0), 221)).subscribeBy(onSuccess = PayResultCallback(scope, type, result, dialog))
        return result
    }

    /**
     * 获取游戏币规则
     */
    fun getGoldRule(type: GoldType): NewsSettings? {
        // Only the types backed by a parse method on the cached EventConfig have a rule. The rest
        // return null, as does every type while no settings are cached.
        return when (type) {
            GoldType.AMOUNT_DAY -> {
                null
            }

            GoldType.NEW_USER -> {
                null
            }

            GoldType.GEMS -> {
                null
            }

            GoldType.CRYSTALS -> {
                null
            }

            GoldType.COUPONS -> {
                null
            }

            GoldType.DAILY -> {
                null
            }

            GoldType.POINTS -> {
                settingsHolder?.data?.parseBonus()
            }

            GoldType.CHIPS -> {
                null
            }

            GoldType.LOGIN_DAILY -> {
                settingsHolder?.data?.parseUserDaily()
            }

            GoldType.NEWS -> {
                settingsHolder?.data?.parseRewardNews()
            }

            GoldType.VIDEO -> {
                settingsHolder?.data?.parseQuestion()
            }

            GoldType.BADGES -> {
                settingsHolder?.data?.parseChat()
            }

            GoldType.WATCH -> {
                null
            }

            GoldType.STEP_REWARD -> {
                settingsHolder?.data?.parseStepReward()
            }

            GoldType.POWER_CRYSTALS -> {
                settingsHolder?.data?.parseTurntable()
            }

            GoldType.ENERGY_ORBS -> {
                settingsHolder?.data?.parseTurntableExtra()
            }

            GoldType.SPECIAL_TOKENS -> {
                settingsHolder?.data?.parseGgl()
            }

            GoldType.VIP_POINTS -> {
                settingsHolder?.data?.parseAnswerReward()
            }

            GoldType.DIAMONDS -> {
                settingsHolder?.data?.parseWatch()
            }

            GoldType.SCROLLS -> {
                settingsHolder?.data?.parseExtraBag()
            }

            GoldType.RUNES -> {
                null
            }

            GoldType.REPUTATION -> {
                null
            }

            GoldType.TROPHIES -> {
                null
            }

            GoldType.BUBBLE -> {
                settingsHolder?.data?.parseBubbleReward()
            }
        }
    }

    /**
     * 判断积分是否达到期望值
     */
    fun hasEnoughGold(type: GoldType): Boolean {
        // A missing amount counts as 0, and so does a missing rule or limit, so a type without a
        // rule passes: RUNES gives 0 >= 0, which is true. With POINTS at 30 and a bonus rule limit
        // of 50, 30 >= 50 gives false.
        val currentValue = getGoldAmount(type) ?: 0
        val rule = getGoldRule(type)
        val requiredValue = rule?.limit ?: 0
        return currentValue >= requiredValue
    }

    /**
     * 启动账户加载
     */
    fun loadAccount(context: Context): LiveData<WithdrawResponse>? {
        // Same guard, context checks and dialog flow as loadHistory, but the dialog result goes to
        // ResultHandler and the LiveData carries a WithdrawResponse.
        if (requestInProgress.get()) {
            // 如果请求正在进行中，记录追踪日志并直接返回null
            getTracker().log(ByteDecryptor.decryptBytes(ByteArray(0), 226))
            return null
        }

        val ctx = WeakReference(context).get()
        checkContext(ctx)
        val fm = obtainFragmentManager(ctx)
        val scope = resolveScope(ctx)

        // 设置请求进行中状态
        requestInProgress.compareAndSet(false, true)

        // 创建加载对话框
        val holder = LoadingDialogFragment()

        // 创建LiveData用于存储结果
        val result = MutableLiveData<WithdrawResponse>()

        holder.showForResult(fm, StringDecoder.decode(ByteArray(0), 22)).subscribeBy(onSuccess = ResultHandler(scope, result, holder))

        return result
    }

    // 异步转账操作
    fun transferFunds(context: Context, sessionKey: String, account: String): LiveData<WithdrawResponse>? {
        // Here sessionKey is the parameter, not the AppConfig property of the same name; it and
        // account are passed to BalanceCallback together with the scope, result and dialog.
        if (requestInProgress.get()) {
            // 如果请求正在进行中，记录追踪日志并直接返回null
            getTracker().log(ByteDecryptor.decryptBytes(ByteArray(0), 225))
            return null
        }

        val ctx = WeakReference(context).get()
        checkContext(ctx)
        val fm = obtainFragmentManager(ctx)
        val scope = resolveScope(ctx)

        // 设置请求进行中状态
        requestInProgress.compareAndSet(false, true)

        // 创建加载对话框
        val holder = LoadingDialogFragment()

        // 创建LiveData用于存储结果
        val result = MutableLiveData<WithdrawResponse>()

        holder.showForResult(fm, ByteDecryptor.decryptBytes(ByteArray(0), 181)).subscribeBy(onSuccess = BalanceCallback(scope, sessionKey, account, result, holder))

        return result
    }

    /**
     * Fetches a RewardResponse, the alias of ApiResponse2, through ResultCallback, with the same
     * guard and dialog flow as loadAccount.
     */
    fun loadGoldInfo(context: Context): LiveData<RewardResponse>? {
        if (requestInProgress.get()) {
            getTracker().log(ByteDecryptor.decryptBytes(ByteArray(0), 199))
            return null
        }

        val ctx = WeakReference(context).get()
        checkContext(ctx)
        val fm = obtainFragmentManager(ctx)
        val scope = resolveScope(ctx)

        requestInProgress.compareAndSet(false, true)

        val holder = LoadingDialogFragment()
        val result = MutableLiveData<RewardResponse>()

        holder.showForResult(fm, StringDecoder.decode(ByteArray(0), 212)).subscribeBy(onSuccess = ResultCallback(scope, result, holder))

        return result
    }

    /**
     * 启动余额更新
     */
    fun updateBalance(
        context: Context,
        type: GoldType,
        currency: String,
        method: String = StringDecoder.decode(ByteArray(0), 53),
        url: String = System.currentTimeMillis().toString()
    ): LiveData<StepResponse>? {
        // When omitted, method defaults to a decoded string and url to the current time in
        // milliseconds, both evaluated again on each call.
        if (requestInProgress.get()) {
            getTracker().log(ByteDecryptor.decryptBytes(ByteArray(0), 237))
            return null
        }
        // Logged only after the guard passes, so a skipped call leaves just the guard's own
        // message.
        getTracker().log(StringDecoder.decode(ByteArray(0), 6))

        val ctx = WeakReference(context).get()
        checkContext(ctx)
        val fm = obtainFragmentManager(ctx)
        val scope = resolveScope(ctx)

        requestInProgress.compareAndSet(false, true)
        val dialog = LoadingDialogFragment()

        val result = MutableLiveData<StepResponse>()
        // currency travels in a Ref.ObjectRef, a mutable box, so UpdateBalanceLambda receives a
        // holder whose element can be read or replaced instead of the bare string.
        val ref = Ref.ObjectRef<String>()
        ref.element = currency
        dialog.showForResult(fm, StringDecoder.decode(ByteArray(0), 146)).subscribeBy(onSuccess = UpdateBalanceLambda(scope, method, type, ref, dialog, url, result))

        return result
    }

    /**
     * Builds a logger through Logger.forTag with a decoded tag on each call; every guard message
     * in this object goes through it.
     */
    fun getTracker(): Logger.EventViewModel {
        return Logger.forTag(ByteDecryptor.decryptBytes(ByteArray(0), 13))
    }

    fun checkContext(context: Context?) {
        // Fragment is not a Context subtype, so the cast to Any? is what lets the compiler accept
        // the Fragment test.
        if (context !is FragmentActivity && (context as Any?) !is Fragment) {
            throw IllegalArgumentException(ByteDecryptor.decryptBytes(ByteArray(0), 208))
        }
    }

    fun obtainFragmentManager(context: Context?): FragmentManager {
        // An activity yields its supportFragmentManager and a fragment its childFragmentManager,
        // so the dialog belongs to the caller's own manager; any other owner throws.
        return when (val owner: Any? = context) {
            is FragmentActivity -> owner.supportFragmentManager
            is Fragment -> owner.childFragmentManager
            else -> throw IllegalArgumentException(
                StringDecoder.decode(
                    ByteArray(0),
                    49
                )
            )
        }
    }

    fun resolveScope(context: Context?): LifecycleCoroutineScope {
        // A lifecycleScope is cancelled when its owner is destroyed, so coroutines launched in it
        // stop with that screen.
        return when (val owner: Any? = context) {
            is FragmentActivity -> owner.lifecycleScope
            is Fragment -> owner.lifecycleScope
            else -> throw IllegalArgumentException(
                StringDecoder.decode(
                    ByteArray(0),
                    207
                )
            )
        }
    }

    /**
     * Unlike the other request methods, it has no guard check, dialog or Context checks. It runs
     * on a new IO scope and sets requestInProgress without testing it first.
     */
    fun submitOrder(
        type: GoldType,
        sessionKey: String,
        method: String = ByteDecryptor.decryptBytes(ByteArray(0), 61),
        url: String = System.currentTimeMillis().toString()
    ): LiveData<StepResponse> {
        // Built lazily on first access, which is the launch just below, and not tied to any
        // lifecycle.
        val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }
        requestInProgress.compareAndSet(false, true)
        val result = MutableLiveData<StepResponse>()
        // result is returned at once, while GoldTradeLambda is constructed inside the coroutine
        // with the scope, inputs and result.
        scope.launch {
            GoldTradeLambda(scope, type, sessionKey, method, url, result)
        }
        return result
    }
}
