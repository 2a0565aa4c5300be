/*
 * Four fixed keys, one per getter; the getter names don't match the keys, so pick by the returned
 * value.
 */
package app.deeplink.res

/** The keys the deep-link pool's show counts are kept under (AdCallbackImpl). */
object CallbackStrings {
    fun getTitle(): String = "deeplink:last_show_time"

    fun getText(): String = "deeplink:daily_show_count"

    fun getName(): String = "deeplink:scene"

    fun getLabel(): String = "deeplink:total_show_count"
}
