/*
 * Maps percentages to six tiers whose step ranges shrink as the index grows, and tier 0 covers
 * everything below 88.
 */
package app.gauge.tiers

class TierTableAlpha : TierTable {

    override fun ranges(): List<IntRange> {
        return listOf(
            IntRange(1000, 2000),
            IntRange(200, 1000),
            IntRange(60, 100),
            IntRange(20, 40),
            IntRange(10, 20),
            IntRange(1, 2)
        )
    }

    override fun tierIndex(percentage: Float): Int {
        // Gap values such as 87.995, and anything below 0 or above 99.5, fall to tier 0.
        return when (percentage) {
            in 0.0f..87.99f -> 0
            in 88.0f..94.99f -> 1
            in 95.0f..96.99f -> 2
            in 97.0f..97.99f -> 3
            in 98.0f..98.99f -> 4
            in 99.0f..99.5f -> 5
            else -> 0
        }
    }
}
