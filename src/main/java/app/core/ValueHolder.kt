/*
 * Holds one nullable value of type T, which stays null until set is called.
 */
package app.core

abstract class ValueHolder<T>
{
    @JvmField
var value: T? = null

    fun set(value: T)
    {
        this.value = value
    }

    fun getValue2(): T? = value
}
