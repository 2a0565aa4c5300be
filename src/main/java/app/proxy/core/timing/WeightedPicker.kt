/*
 * Makes a weighted random choice over entries kept in the order they were added.
 */
package app.proxy.core.timing

import kotlin.random.Random

/**
 * Picks one of its entries at random, each as often as its weight says.
 */
class WeightedPicker<T> {

    class WeightedEntry<T>(val value: T)

    private val entries = ArrayList<Pair<WeightedEntry<T>, Int>>()

    fun add(entry: WeightedEntry<T>, weight: Int) {
        entries.add(entry to weight)
    }

    fun pickEntry(): WeightedEntry<T> {
        // Weights 1 and 3 give a total of 4: n 0 picks the first entry, and n 1 to 3 picks the
        // second. An empty list or a zero total makes nextInt throw.
        var n = Random.nextInt(entries.sumOf { it.second })
        for ((entry, weight) in entries) {
            if (n < weight) return entry
            n -= weight
        }
        return entries.last().first
    }

    fun pick(): T = pickEntry().value
}
