/*
 * Fetches the ranking list when created and publishes it through an observable value, parsing the
 * response with a lazily created Gson.
 */
package app.step.data.ranking

import app.playback.model.ItemCursor
import app.ui.base3.BaseViewModel
import app.ui.fragment.AppHolder
import lib.observable.ObservableValue
import io.reactivex.rxjava3.schedulers.Schedulers
import app.crypto.codec.ByteDecryptor as StringDecoder

class RankingRepository : BaseViewModel() {
    val data: ObservableValue<ItemCursor> =
        ObservableValue()
    private val gson by lazy(GsonProvider)

    init {
        loadSteps()
    }

    fun loadSteps() {
        // The request runs on the IO scheduler; errors are silently dropped, leaving data
        // unchanged.
        AppHolder.newGet().url(StringDecoder.decode(byteArrayOf(), 134)).scheduler(Schedulers.io()).subscribe({
            it?.run {
                data.value = try {
                    gson.fromJson(it, ItemCursor::class.java)
                } catch (e: Exception) {
                    ItemCursor(ArrayList(), 0)
                }
            }

        }, IgnoreErrorConsumer)
    }
}
