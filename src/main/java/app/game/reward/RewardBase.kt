/*
 * Base class that holds the ecpm string Gson reads for each reward type.
 */
package app.game.reward

import com.google.gson.annotations.SerializedName

open class RewardBase(
    @field:SerializedName(value = "ecpm")
    private val ecpm: String? = ""
)
