/*
 * A single-method callback whose type argument fixes what accept receives.
 */
package app.sdk.ad.callback

/** Takes the result of an ad's load or show. */
interface ResultConsumer<T> {
    fun accept(result: T)
}
