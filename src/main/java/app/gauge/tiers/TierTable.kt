package app.gauge.tiers

/**
 * Table of increment ranges and the tiers that percentages fall into.
 */
interface TierTable {

    /**
     * Returns an increment for the given percentage; 0 unless a table overrides it.
     */
    fun rollTier(percentage: Float): Int = 0

    /**
     * Returns the index of the tier that the percentage falls into.
     */
    fun tierIndex(percentage: Float): Int

    /**
     * Returns the integer ranges of the tiers.
     */
    fun ranges(): List<IntRange>
}
