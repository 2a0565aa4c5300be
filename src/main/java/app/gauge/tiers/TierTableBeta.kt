/*
 * Uses the same percentage bands as TierTableAlpha but pairs them with larger step ranges, from
 * 5000..8000 down to 5..50.
 */
package app.gauge.tiers

class TierTableBeta : TierTable {

    override fun ranges(): List<IntRange> {
        return listOf(
            IntRange(5000, 8000),
            IntRange(1000, 2000),
            IntRange(300, 500),
            IntRange(100, 300),
            IntRange(50, 100),
            IntRange(5, 50)
        )
    }

    override fun tierIndex(percentage: Float): Int {
        // Gap values such as 94.995, and anything below 0 or above 99.5, fall to tier 0.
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
