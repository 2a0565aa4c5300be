/*
 * A single, lazily built instance forwards showAd requests to AdLoader and adapts the app's
 * Consumer to the caller's ResultConsumer.
 */
package app.sdk.ad.core.manager

import androidx.lifecycle.LifecycleOwner
import app.ad.display.AdResult
import app.ad.loader.AdLoader
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.sdk.ad.callback.ResultConsumer
import app.ui.binder.ViewFactory
import app.ui.host.ViewHost

/** Shows an ad of a slot in a container through the app's ad loader, its views made by [style]. */
class AdManager private constructor() {

    fun showAd(slot: String, container: ViewHost, owner: LifecycleOwner, style: ViewFactory, callback: ResultConsumer<AdResult<AdRequest>>) {
        // Null results from the loader are dropped, so callback only ever receives a non-null
        // result.
        AdLoader.getInstance().load(slot, container, owner, style, Consumer { result -> result?.let { callback.accept(it) } })
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val lazyInstance by lazy { AdManager() }

        fun getInstance(): AdManager = lazyInstance
    }
}
