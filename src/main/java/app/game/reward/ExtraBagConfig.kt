package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.settings.NewsSettings as RewardSettings
import kotlin.random.Random
import com.google.gson.annotations.SerializedName

/**
 * Конфигурация из ячеек `extraBag_max`, `extraBag_min`, `extraBag_limit`.
 *
 * @property max Верхняя граница для [times]; если ячейка пуста или не число, то 30.
 * @property min Нижняя граница для [times]; если ячейка пуста или не число, то 20.
 * @property limitValue Значение для [limit]; если ячейка пуста или не число, то 10.
 */
internal class ExtraBagConfig : RewardBase(), RewardSettings {

	/** Случайное целое число из диапазона от [min] до [max] включительно. */
	override fun getTimes(): Int
		= ((min?.toIntOrNull() ?: 20)..(max?.toIntOrNull() ?: 30)).random(Random.Default)

	override fun getLimit(): Int
		= limitValue?.toIntOrNull() ?: 10

	override fun getDuration(): Long
		= 0L


	@SerializedName("extraBag_max")
	private var max: String? = null

	@SerializedName("extraBag_min")
	private var min: String? = null

	@SerializedName("extraBag_limit")
	private var limitValue: String? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ExtraBagConfig) return false

		if (max != other.max) return false
		if (min != other.min) return false
		return limitValue == other.limitValue
	}

	override fun hashCode(): Int {
		var result = max?.hashCode() ?: 0
		result = 31 * result + (min?.hashCode() ?: 0)
		result = 31 * result + (limitValue?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return StringDecoder.decode(byteArrayOf(), 108) + max +
			ByteDecryptor.decrypt(byteArrayOf(), 112) + min +
			ByteDecryptor.decrypt(byteArrayOf(), 180) + limitValue +
			StringDecoder.decode(byteArrayOf(), 105)
	}
}
