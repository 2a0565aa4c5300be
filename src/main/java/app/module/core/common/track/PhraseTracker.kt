/*
 * Each call sends one fixed event name through EventDispatcher.navigate right away. The calls
 * share no state and need no order.
 */
package app.module.core.common.track

import app.proxy.core.timing.EventDispatcher

/**
 * Events of the idiom quiz page.
 */
object PhraseTracker {
    fun trackPageShow() = EventDispatcher.navigate("phrase_show")

    fun trackAdShown() = EventDispatcher.navigate("phrase_ad_show")

    fun trackAdClosed() = EventDispatcher.navigate("phrase_ad_close")

    fun trackOptionSelect() = EventDispatcher.navigate("phrase_option_select")
}
