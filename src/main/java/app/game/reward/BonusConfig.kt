package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.settings.NewsSettings as RewardSettings
import kotlin.random.Random
import com.google.gson.annotations.SerializedName

/**
 * Конфигурация из ячеек `bonus_max`, `bonus_min`, `bonus_limit`, `bonus_times`.
 *
 * @property max        Верхняя граница для [times]; если ячейка пуста или не число, то 30.
 * @property min        Нижняя граница для [times]; если ячейка пуста или не число, то 20.
 * @property limitValue Значение для [limit]; если ячейка пуста или не число, то 10.
 * @property timesValue Значение для [duration]; если ячейка пуста или не число, то 600.
 */
internal class BonusConfig : RewardBase(), RewardSettings {

	/** Случайное целое число из диапазона от [min] до [max] включительно. */
	override fun getTimes(): Int
		= ((min?.toIntOrNull() ?: 20)..(max?.toIntOrNull() ?: 30)).random(Random.Default)

	override fun getLimit(): Int
		= limitValue?.toIntOrNull() ?: 10

	override fun getDuration(): Long
		= timesValue?.toLongOrNull() ?: 600L


	@SerializedName("bonus_max")
	private var max: String? = null

	@SerializedName("bonus_min")
	private var min: String? = null

	@SerializedName("bonus_limit")
	private var limitValue: String? = null

	@SerializedName("bonus_times")
	private var timesValue: String? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BonusConfig) return false

		if (max != other.max) return false
		if (min != other.min) return false
		if (limitValue != other.limitValue) return false
		return timesValue == other.timesValue
	}

	override fun hashCode(): Int {
		var result = max?.hashCode() ?: 0
		result = 31 * result + (min?.hashCode() ?: 0)
		result = 31 * result + (limitValue?.hashCode() ?: 0)
		result = 31 * result + (timesValue?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return StringDecoder.decode(byteArrayOf(), 251) + max +
			StringDecoder.decode(byteArrayOf(), 100) + min +
			StringDecoder.decode(byteArrayOf(), 26) + limitValue +
			ByteDecryptor.decrypt(byteArrayOf(), 107) + timesValue +
			ByteDecryptor.decrypt(byteArrayOf(), 20)
	}
}
