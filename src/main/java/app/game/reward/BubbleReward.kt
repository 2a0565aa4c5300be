/*
 * Reads bubble reward settings that arrive as strings and returns them as numbers through the
 * NewsSettings overrides. A missing or non-numeric value falls back to a default.
 */
package app.game.reward

import app.news.settings.NewsSettings
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class BubbleReward(
    @field:SerializedName(value = "bubble_max")
    private var max: String? = null,

    @field:SerializedName(value = "bubble_min")
    private var min: String? = null,

    @field:SerializedName(value = "bubble_limit")
    private var limit: String? = null,

    @field:SerializedName(value = "bubble_times")
    private var times: String? = null,
) : RewardBase(), NewsSettings {

    /**
     * The result is drawn from min to max inclusive, so the defaults give 20 to 30. If min is 50
     * and max is 40, the range is empty and random throws.
     */
    override fun getTimes(): Int {
        val max = max?.let { it.toIntOrNull() } ?: 30
        val min = min?.let { it.toIntOrNull() } ?: 20
        return IntRange(min, max).random(Random.Default)
    }

    override fun getLimit(): Int {
        return limit?.let { it.toIntOrNull() } ?: 10
    }

    /**
     * bubble_times supplies the duration, for example "90" gives 90 and null gives 120.
     */
    override fun getDuration(): Long {
        return times?.let { it.toLongOrNull() } ?: 120
    }
}
