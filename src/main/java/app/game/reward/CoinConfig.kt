package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.settings.NewsSettings as RewardSettings
import com.google.gson.annotations.SerializedName

/**
 * Конфигурация из ячеек `coins`, `times`, `money`.
 *
 * @property timesValue Значение для [duration]; если ячейка пуста или не число, то 600.
 * @property money      Значение для [limit]; если ячейка пуста или не число, то 5.
 * @property coins      Значение для [times]; если ячейка пуста или не число, то 100000.
 */
internal class CoinConfig : RewardBase(), RewardSettings {

	override fun getTimes(): Int
		= coins?.toIntOrNull() ?: 100_000

	override fun getLimit(): Int
		= money?.toIntOrNull() ?: 5

	override fun getDuration(): Long
		= timesValue?.toLongOrNull() ?: 600L


	@SerializedName("times")
	private var timesValue: String? = null

	@SerializedName("money")
	private var money: String? = null

	@SerializedName("coins")
	private var coins: String? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CoinConfig) return false

		if (timesValue != other.timesValue) return false
		if (money != other.money) return false
		return coins == other.coins
	}

	override fun hashCode(): Int {
		var result = timesValue?.hashCode() ?: 0
		result = 31 * result + (money?.hashCode() ?: 0)
		result = 31 * result + (coins?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return StringDecoder.decode(byteArrayOf(), 23) + timesValue +
			ByteDecryptor.decrypt(byteArrayOf(), 94) + money +
			StringDecoder.decode(byteArrayOf(), 46) + coins +
			StringDecoder.decode(byteArrayOf(), 245)
	}
}
