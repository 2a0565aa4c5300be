/*
 * Draws award names and award types from two weighted pickers, and saves or reloads ConfigOptions
 * through JsonStore under a caller-chosen key. Each picker is built lazily on first access and
 * then reused by its matching getter, so repeated calls share one instance.
 */
package app.award.dialog

import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import app.config.options.ConfigOptions
import app.cache.json.JsonStore
import app.proxy.core.timing.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType

class AwardConfig {
    /**
     * Built once, on first read; it holds five entries whose weights total 130 (10+10+20+20+70).
     */
    val awardNames by lazy {
        WeightedPicker<String>().apply {
            add(WeightedPicker.WeightedEntry(ByteDecoder.decode(byteArrayOf(), 52)), 10)
            add(WeightedPicker.WeightedEntry(ByteDecoder.decode(byteArrayOf(), 91)), 10)
            add(WeightedPicker.WeightedEntry(ByteDecryptor.decryptBytes(byteArrayOf(), 56)), 20)
            add(WeightedPicker.WeightedEntry(ByteDecoder.decode(byteArrayOf(), 212)), 20)
            add(WeightedPicker.WeightedEntry(ByteDecryptor.decryptBytes(byteArrayOf(), 214)), 70)
        }
    }


    fun getAwardName(): String {
        return awardNames.pick()
    }


    /**
     * Holds three types whose weights total 100 (20+40+40).
     */
    val awardTypes by lazy {
        WeightedPicker<GameAwardType>().apply {
            add(WeightedPicker.WeightedEntry(GameAwardType.REDPACKET), 20)                // 奖励红包
            add(WeightedPicker.WeightedEntry(GameAwardType.GIFTBAG), 40)                // 礼包
            add(WeightedPicker.WeightedEntry(GameAwardType.GOLD), 40)                // 金币
        }
    }


    fun getAwardType(): GameAwardType {
        return awardTypes.pick()
    }


    /**
     * Stores options under key; lookup reads the same key back as ConfigOptions, so both calls
     * must use the same key.
     */
    fun register(key: String, options: ConfigOptions) = JsonStore.saveObject(key, options)

    fun lookup(key: String) = JsonStore.loadObject<ConfigOptions>(key, ConfigOptions::class.java)
}
