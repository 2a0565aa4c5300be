/*
 * A float amount goes in through updateAmount and out through callbacks given to observeAmount.
 */
package app.gauge.tiers

/**
 * A kept amount: it is updated, and delivered to whoever observes it.
 */
interface AmountSource {

    fun updateAmount(f: Float)

    fun observeAmount(callback: (Float) -> Unit)
}
