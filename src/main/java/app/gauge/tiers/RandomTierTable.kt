/*
 * Picks a random step size and a tier index from a percentage, and both fall as the percentage
 * rises.
 */
package app.gauge.tiers

import kotlin.random.Random

/**
 * Probability table that maps percentages to increment ranges.
 */
class RandomTierTable : TierTable {

    override fun rollTier(percentage: Float): Int {
        // Branches are tested in order, so a shared edge such as 40 goes to the earlier range.
        // Values outside 0..90, including negatives and NaN, roll 1.
        return when (percentage) {
            in 0f..40f -> IntRange(7, 15).random(Random)
            in 40f..50f -> IntRange(3, 7).random(Random)
            in 50f..60f -> IntRange(2, 5).random(Random)
            in 60f..70f -> IntRange(2, 3).random(Random)
            in 70f..80f -> 2
            in 80f..90f -> IntRange(1, 2).random(Random)
            else -> 1
        }
    }

    /**
     * Returns the ranges of this table.
     */
    override fun ranges(): List<IntRange> {
        return listOf(
            IntRange(400, 600),
            IntRange(300, 400),
            IntRange(200, 300),
            IntRange(100, 200),
            IntRange(30, 50),
            IntRange(10, 25)
        )
    }

    /**
     * Determines the matching tier index for the provided percentage.
     */
    override fun tierIndex(percentage: Float): Int {
        // For example, 45 gives index 1, which ranges maps to 300..400. Anything past 90 also
        // gives 5.
        return when {
            percentage in 0f..40f -> 0
            percentage in 40f..50f -> 1
            percentage in 50f..60f -> 2
            percentage in 60f..70f -> 3
            percentage in 70f..80f -> 4
            percentage in 80f..90f -> 5
            else -> 5
        }
    }
}
