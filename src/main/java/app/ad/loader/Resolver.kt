/*
 * Contract for resolving an ad request within a view host into an optional ItemMatcher, with
 * string-based priority and load attempts.
 */
package app.ad.loader

import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.ui.host.ItemMatcher
import app.ui.host.ViewHost

interface Resolver {
    fun resolve(request: AdRequest, host: ViewHost, listener: Consumer<AdResult<AdRequest>>): ItemMatcher?
    fun priorityOf(value: String): Int
    fun tryLoad(value: String, listener: Consumer<AdResult<AdRequest>>): Boolean
}
