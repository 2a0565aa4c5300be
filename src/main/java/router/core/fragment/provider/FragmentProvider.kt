/*
 * Callers must treat a null result as no page to show.
 */
package router.core.fragment.provider

/**
 * Supplies a page on demand: [getResult] makes it, or gives null when there is none.
 */
interface FragmentProvider<T> {
    fun getResult(): T?
}
