/*
 * Mutable integer counter with a one-step increment and zero check.
 */
package app.ui.drawable

class IntCounter(var value: Int) {

    public fun increment() {
        value++
    }

    val isZero: Boolean
        get() = value == 0
}
