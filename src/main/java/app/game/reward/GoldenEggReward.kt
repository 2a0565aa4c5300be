/*
 * Reads golden egg reward settings from string fields and turns them into numbers with defaults.
 * The count is random, the limit defaults to 3 and the duration is always 0.
 */
package app.game.reward

import app.news.settings.NewsSettings
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class GoldenEggReward(
    @field:SerializedName(value = "goldenEgg_max")
    private var max: String? = null,

    @field:SerializedName(value = "goldenEgg_min")
    private var min: String? = null,

    @field:SerializedName(value = "goldenEgg_limit")
    private var limit: String? = null,
) : RewardBase(), NewsSettings {
    override fun getTimes(): Int {
        val max = max?.let { it.toIntOrNull() } ?: 30
        val min = min?.let { it.toIntOrNull() } ?: 20
        // Both ends are inclusive, so min "5" with max "5" always yields 5.
        return IntRange(min, max).random(Random.Default)
    }

    override fun getLimit(): Int {
        return limit?.let { it.toIntOrNull() } ?: 3
    }

    override fun getDuration(): Long {
        return 0
    }
}
