/*
 * Decides whether a scene may be shown now. It checks a daily limit, a delay after install, and
 * either a minimum time between shows or a count-based rule, and keeps its counters in
 * StoreRequests. Settings come from a RecorderConfig, which parses one raw value into a scene id
 * or a pair of counts. Counters go through a CountRepository addressed by string keys, and the
 * secondary constructor builds both from Defaults and Keys. checkDisplayThisTime picks a strategy
 * from getSceneId. Each strategy raises the total count before its checks, so calls that return
 * false are still counted unless the show is forced.
 */
package app.deeplink.pool

import app.proxy.core.timing.DeviceInfo
import app.config.remote.RemoteConfig
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as TextDecryptor
import app.common.log.LogConfig.Logger
import com.kit.core.base.store.db.Entity
import com.kit.core.base.store.db.StoreRequests
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

/**
 * 当日展示次数、累计展示次数的记录与展示策略检测
 */
class CountLimitRecorder(
    private val config: RecorderConfig,
    val repository: CountRepository,
    private val logger: Logger
) {

    /**
     * 以属性给出的配置与计数键(场景各自的默认值)
     */
    constructor(defaults: Defaults, keys: Keys, logger: Logger) : this(
        object : ConfigBase() {
            // Each getter reads defaults on every call, so getIntervalSeconds here replaces the
            // remote-config lookup in ConfigBase.
            override fun getDailyLimit(): Int = defaults.dailyLimit
            override fun getRawValue(): String = defaults.rawValue
            override fun getIntervalSeconds(): Long = defaults.interval
        },
        object : SimpleCountRepository() {
            // When one of these keys is empty, the matching repository read or write returns 0 and
            // never touches the store.
            override fun getPreviousDisplayTimeKey(): String = keys.lastShowKey
            override fun getDailyShowCountKey(): String = keys.dailyCountKey
            override fun getBaseSceneKey(): String = keys.recordKey
            override fun getTotalShowCountKey(): String = keys.totalCountKey
        },
        logger
    )

    /**
     * 配置默认值:安装后延时(秒)、每日限制次数、原始配置值
     */
    abstract class Defaults {
        // Seconds after install before showing is allowed; isEnabledAfterInstall treats 0 or less
        // as no delay.
        abstract val interval: Long
        abstract val dailyLimit: Int
        // getSceneId, getCountStrategy and the time strategy all parse this one value; the time
        // strategy reads it as seconds.
        abstract val rawValue: String
    }

    /**
     * 计数键:上次展示时间、当日次数、场景记录、累计次数
     */
    abstract class Keys {
        abstract val lastShowKey: String
        abstract val dailyCountKey: String
        abstract val recordKey: String
        abstract val totalCountKey: String
    }

    /**
     * 配置参数来源
     */
    interface RecorderConfig {

        /**
         * 每日限制展示次数
         * 小于等于0，表示不限制。
         */
        fun getDailyLimit(): Int

        /**
         * 原始配置值
         */
        fun getRawValue(): String

        /**
         * 获取展示策略类型
         */
        fun getSceneId(): String

        /**
         * 计次策略：(累计展示次数门槛, 展示间隔次数)
         */
        fun getCountStrategy(): Pair<Int, Int>

        /**
         * 安装后开启展示的延时（秒）
         * - 小于等于0，表示不延时
         */
        fun getIntervalSeconds(): Long
    }

    /**
     * 配置读取 基类
     */
    abstract class ConfigBase : RecorderConfig {

        /**
         * Each ConfigBase instance has its own cache, which holds only the last raw value that
         * resolved to a scene id.
         */
        private val store = RecorderStore()

        override fun getSceneId(): String {
            val rawKey = getRawValue()
            // A raw value equal to the last cached one skips parsing and returns the cached id.
            if (store.cachedDay == rawKey) {
                return store.cachedValue
            }
            // This default id is returned when the raw value has no '#' and is not a positive
            // number; it is not cached, so such values are parsed again on every call.
            var sceneId = TextDecryptor.decryptBytes(byteArrayOf(), 164)
            if (rawKey.indexOf('#') != -1) {
                // This is the id that checkDisplayThisTime sends to the time strategy.
                sceneId = ByteDecryptor.decryptBytes(byteArrayOf(), 82)
                store.cachedDay = rawKey
                store.cachedValue = sceneId
            } else {
                // Example: "30" gives 30, which is positive, so the id is cached; "-5" or "abc"
                // gives a value of 0 or less and keeps the default id.
                val time = rawKey.toLongOrNull() ?: -1L
                if (time > 0L) {
                    sceneId = ByteDecryptor.decryptBytes(byteArrayOf(), 68)
                    store.cachedDay = rawKey
                    store.cachedValue = sceneId
                    store.setCachedTimeMillis(time)
                }
            }
            return sceneId
        }

        override fun getCountStrategy(): Pair<Int, Int> {
            val rawValue = getRawValue()
            // cfg is null when the raw value is empty or splits into fewer than two parts, so both
            // counts become 0.
            val cfg = if (!rawValue.isNullOrEmpty()) rawValue.split(*charArrayOf()).takeIf { it.size >= 2 } else null
            // Example: parts "3" and "2" give (3, 2); a part that is not a number gives 0 in its
            // place.
            val totalShow = cfg?.get(0)?.toIntOrNull() ?: 0
            val perDayShow = cfg?.get(1)?.toIntOrNull() ?: 0
            return Pair(totalShow, perDayShow)
        }

        override fun getIntervalSeconds(): Long {
            // Falls back to 60 seconds when the remote config, its splashConfig or its pageValue
            // is missing.
            return RemoteConfig.loadConfig()?.splashConfig?.pageValue ?: 60L
        }

        /**
         * 缓存 getSceneId 的解析结果
         */
        class RecorderStore {
            var cachedDay: String = ""
            var cachedValue: String = ByteDecryptor.decryptBytes(byteArrayOf(), 212)

            fun setCachedTimeMillis(time: Long) {
                // 时间值不做保存
            }
        }
    }

    /**
     * 计数仓储
     */
    interface CountRepository {
        fun getSceneKey(): String

        suspend fun getPreviousDisplayTime(): Long
        suspend fun setPreviousDisplayTime(time: Long): Long

        suspend fun getDailyShowCount(): Int
        suspend fun setDisplayCount(count: Int): Int
        suspend fun getTotalShowCount(): Int
        suspend fun setTotalShowCount(count: Int): Int
    }

    /**
     * Every accessor first checks that its key is not empty and returns 0 if it is; the key is
     * then fetched again for the store call.
     */
    abstract class SimpleCountRepository : CountRepository {

        /**
         * 获取上一次展示时间Key
         */
        abstract fun getPreviousDisplayTimeKey(): String

        /**
         * 获取当日展示次数Key
         */
        abstract fun getDailyShowCountKey(): String

        /**
         * 获取场景Key
         */
        abstract fun getBaseSceneKey(): String

        /**
         * 获取累计展示次数Key
         */
        abstract fun getTotalShowCountKey(): String

        override fun getSceneKey(): String {
            return getBaseSceneKey()
        }

        override suspend fun getPreviousDisplayTime(): Long {
            var key = getPreviousDisplayTimeKey()
            if (key.isNullOrEmpty()) {
                return 0L
            }
            // Waits for the store's async read and gets 0 when nothing was saved.
            return StoreRequests.request().getLongAsync(getPreviousDisplayTimeKey(), 0L).await()
        }

        override suspend fun setPreviousDisplayTime(time: Long): Long {
            var key = getPreviousDisplayTimeKey()
            if (key.isNullOrEmpty()) {
                return 0L
            }
            // A time of 0 or less means "now"; the time strategy passes 0L to stamp the current
            // show.
            val value = if (time <= 0L) System.currentTimeMillis() else time
            StoreRequests.request().setLongAsync(getPreviousDisplayTimeKey(), value).await()
            return value
        }

        override suspend fun getDailyShowCount(): Int {
            val key = getDailyShowCountKey()
            if (key.isNullOrEmpty()) {
                return 0
            }
            // Reads default to 0 when no count was saved.
            return StoreRequests.getInt(getDailyShowCountKey(), 0)
        }

        override suspend fun setDisplayCount(count: Int): Int {
            val key = getDailyShowCountKey()
            if (key.isNullOrEmpty()) {
                return 0
            }
            // Returns the count that was written, so a caller can chain on it.
            StoreRequests.request().setIntAsync(getDailyShowCountKey(), count).await()
            return count
        }

        override suspend fun getTotalShowCount(): Int {
            val key = getTotalShowCountKey()
            if (key.isNullOrEmpty()) {
                return 0
            }
            return StoreRequests.getInt(getTotalShowCountKey(), 0)
        }

        override suspend fun setTotalShowCount(count: Int): Int {
            val key = getTotalShowCountKey()
            if (key.isNullOrEmpty()) {
                return 0
            }
            StoreRequests.setInt(getTotalShowCountKey(), count)
            return count
        }
    }

    /**
     * 判断：当日展示次数是否允许
     */
    suspend fun isDailyShowCountAllow(): Boolean {
        // <=0不限制
        val dailyLimit = config.getDailyLimit()
        // A limit of 0 or less means no daily limit, so the store is not read.
        if (dailyLimit <= 0) {
            return true
        }
        val key = repository.getSceneKey()
        if (key.isNullOrEmpty()) {
            return true
        }
        // Reads the record stored under the scene key; defaultIfEmpty puts Entity("") in place of
        // a missing record so await still returns a value.
        val entity = StoreRequests.request().queryEntity(key)
        val data = entity.defaultIfEmpty(Entity("")).await()
        // 已记录的时间
        val oldTime = data.timestamp
        // 记录的当日展示次数
        val recordTimes = if (data.totalCount == 0L) 0 else data.dailyCount
        // Example: with a limit of 3 and 2 shows recorded, the call logs and allows.
        if (recordTimes < dailyLimit) {
            logger.logInfo("${StringDecoder.dailyShowCountPrefix()} $recordTimes${ByteDecryptor.decryptBytes(byteArrayOf(), 165)}$dailyLimit")
            return true
        }
        // A timestamp below 1000 ms counts as never recorded, so the call allows even at the
        // limit.
        if (oldTime < 1000L) {
            return true
        }
        // 当前
        val toDayCal = Calendar.getInstance()
        // 记录
        val oldCal = Calendar.getInstance()
        toDayCal.setTimeInMillis(System.currentTimeMillis())
        oldCal.setTimeInMillis(oldTime)
        // 不是同一天的记录，重置一下次数
        return if (toDayCal.get(Calendar.DAY_OF_YEAR) != oldCal.get(Calendar.DAY_OF_YEAR)) {
            GlobalScope.launch {
                StoreRequests.request().setIntAsync(key, 0).await()
                logger.logInfo(StringDecoder.dailyCountResetMessage())
            }
            true
        } else {
            // Same day and at or over the limit, so the show is refused.
            logger.logInfo("${StringDecoder.dailyShowCountPrefix()} $recordTimes${ByteDecryptor.decryptBytes(byteArrayOf(), 63)}$dailyLimit")
            false
        }
    }

    /**
     * 通过计时 检测本次是否满足展示条件
     */
    suspend fun checkDisplayThisTimeTimeStrategy(foreRestart: Boolean): Boolean {
        // 最短的间隔时间（秒转毫秒）
        val shortestTime = (config.getRawValue().toLongOrNull() ?: 0L) * 1000
        val countInfo = repository.getTotalShowCount()
        // 非强制重启时累计展示次数
        if (!foreRestart) {
            // The total goes up before the interval check, so calls that are later refused still
            // add to it.
            repository.setTotalShowCount(countInfo + 1)
        }
        // 距上次展示的时间
        val lastShowTime = repository.getPreviousDisplayTime()
        // abs makes a stored time in the future count as a distance as well. Example: last show 10
        // s ago with 30000 ms required gives 10000 < 30000, so false.
        val currentTime = Math.abs(System.currentTimeMillis() - lastShowTime)
        // 未达到最短间隔时间
        if (currentTime < shortestTime) {
            logger.logWarn("${StringDecoder.shortestTimePrefix()}${TextDecryptor.decryptBytes(byteArrayOf(), 28)}$currentTime${ByteDecryptor.decryptBytes(byteArrayOf(), 63)}$shortestTime]")
            return false
        }
        // 当日展示次数+1
        val dailyShowCount = repository.getDailyShowCount()
        if (!foreRestart) {
            repository.setDisplayCount(dailyShowCount + 1)
        }
        // 非强制重启时记录本次的展示时间
        if (!foreRestart) {
            // Passing 0 makes the repository store the current time.
            repository.setPreviousDisplayTime(0L)
        }
        logger.logInfo(StringDecoder.timeStrategyPrefix() + "${ByteDecryptor.decryptBytes(byteArrayOf(), 237)}$currentTime${ByteDecryptor.decryptBytes(byteArrayOf(), 183)}$shortestTime${ByteDecryptor.decryptBytes(byteArrayOf(), 252)}$countInfo${TextDecryptor.decryptBytes(byteArrayOf(), 132)}$dailyShowCount]")
        return true
    }

    /**
     * 判断：是否超出安装后延时（秒）
     */
    suspend fun isEnabledAfterInstall(): Boolean {
        val delaySeconds = config.getIntervalSeconds()
        if (delaySeconds <= 0L) {
            logger.logDebug(StringDecoder.installDelayDisabledMessage())
            return true
        }
        // Compares whole seconds since the stored device timestamp, using a strict "greater than".
        // Example: a 60 s delay with the install 90 s ago gives 90 > 60, so true. A failed read
        // also gives true.
        return DeviceInfo.getStoredTimestampAsync().map {
            val millis = System.currentTimeMillis();
            val differenceSeconds = abs(millis - it) / 1000
            val result = differenceSeconds > delaySeconds
            if (!result) {
                logger.logDebug("${ByteDecryptor.decryptBytes(byteArrayOf(), 96)}$delaySeconds${TextDecryptor.decryptBytes(byteArrayOf(), 116)}$differenceSeconds]")
            }
            result
        }.onErrorReturnItem(true).await()
    }

    /**
     * 增加每日展示次数
     */
    suspend fun incDailyShowCount(newGame: Boolean) {
        // Writes to the scene key, the same key isDailyShowCountAllow reads its record from, not
        // to the repository's daily-count key.
        val key = repository.getSceneKey()
        // newGame 时从 0 开始计数
        val dailyShowCount = if (newGame) {
            0
        } else {
            StoreRequests.request().getIntAsync(key, 0).await()
        }
        StoreRequests.request().setIntAsync(key, dailyShowCount + 1).await()
    }

    /**
     * 按策略类型选择计时或计次检测
     */
    suspend fun checkDisplayThisTime(forceRestart: Boolean): Boolean {
        // Only the id from getSceneId's '#' branch picks the time strategy; every other id uses
        // the count strategy.
        val config = config.getSceneId()
        return when (config) {
            ByteDecryptor.decryptBytes(byteArrayOf(), 82) -> {
                checkDisplayThisTimeTimeStrategy(forceRestart)
            }

            else -> {
                checkDisplayThisTimeCountStrategy(forceRestart)
            }
        }
    }

    /**
     * 通过计次 检测本次是否满足展示条件
     */
    suspend fun checkDisplayThisTimeCountStrategy(newGame: Boolean): Boolean {
        // 累计展示次数门槛、展示间隔次数
        val (totalShow, perDayShow) = config.getCountStrategy()
        // 累计展示次数
        val countInfo = repository.getTotalShowCount()
        // 非强制重启时 要做累计次数
        if (!newGame) {
            repository.setTotalShowCount(countInfo + 1)
        }
        // 记录的当日展示次数
        val dailyShowCount = repository.getDailyShowCount()
        logger.logInfo("$totalShow${ByteDecryptor.decryptBytes(byteArrayOf(), 90)}$perDayShow${ByteDecryptor.decryptBytes(byteArrayOf(), 135)}$countInfo${TextDecryptor.decryptBytes(byteArrayOf(), 148)}$dailyShowCount]")
        // 累计次数未达门槛，不展示
        if (countInfo < totalShow) {
            logger.logWarn(StringDecoder.totalShowCountPrefix() + " $totalShow:$countInfo")
            return false
        }
        // 非强制重启时 将当日展示次数+1
        if (!newGame) {
            // The stored daily count goes up before the check, but the modulo below uses the value
            // read before the increment.
            repository.setDisplayCount(dailyShowCount + 1)
        }
        // 展示间隔次数判断
        return if (perDayShow > 0 && dailyShowCount % (perDayShow + 1) != 0) {
            logger.logWarn(StringDecoder.showIntervalPrefix() + " $perDayShow:$dailyShowCount")
            false
        } else {
            true
        }
    }
}
