/*
 * Base for providers that return one value of type T from provide.
 */
package app.ui.fragment

abstract class ValueProvider<T> : Provider {

    abstract fun provide(): T
}
