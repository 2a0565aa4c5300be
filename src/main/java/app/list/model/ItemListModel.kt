/*
 * Loads history records once, when the model is created, and turns them into a flat list of row
 * descriptors for observers of itemsSubject. Construction runs loadItems, which subscribes to the
 * repository and receives results on the Android main thread. Each non-null catalog replaces the
 * stored one and triggers buildItemList, which posts a new list. Errors are dropped, so a failed
 * load posts nothing.
 */
package app.list.model

import app.ui.base3.BaseViewModel
import app.reader.module.feature.history.data.HistoryRepository
import app.movement.model.MovementDb as Catalog
import app.schedule.model.Descriptor
import app.sticky.animation.DateFormatUtil
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.ArrayList
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ItemListModel : BaseViewModel() {
    /**
     * The repository is built on first access of historyRepository, which happens during init
     * through loadItems.
     */
    private val storeLazy = lazy { HistoryRepository() }
    /**
     * Starts as an empty catalog and is replaced whole by each non-null emission.
     */
    private var items: Catalog = Catalog(ArrayList())
    val itemsSubject = MutableLiveData<ArrayList<Descriptor>>()

    private val historyRepository get() = storeLazy.value

    init {
        loadItems()
    }

    // One row of kind 0 per group, a row of kind 1 per enabled entry, then a row of kind 2
    private fun buildItemList() {
        // A new list is built on every rebuild, so a list already posted is never mutated.
        val descriptors = ArrayList<Descriptor>()
        for (group in items.history) {
            descriptors += Descriptor(
                kind = 0,
                detail = "",
                date = DateFormatUtil.formatDate(group.time, StringDecoder.decode(byteArrayOf(), 181))
            )
            for (item in group.items) {
                // Entries that are not done add no row, yet their group still gets its opening and
                // closing rows; a group of three entries with two done yields kinds 0, 1, 1, 2.
                if (item.isDone) {
                    descriptors += Descriptor(
                        kind = 1,
                        detail = labelFor(item.title),
                        date = DateFormatUtil.formatDate(item.time, StringDecoder.decode(byteArrayOf(), 206))
                    )
                }
            }
            descriptors += Descriptor(
                kind = 2,
                detail = "",
                date = ""
            )
        }
        itemsSubject.postValue(descriptors)
    }

    // Maps an entry key to its display label; the first matching fragment wins
    private fun labelFor(title: String): String = when {
        // Checks run top to bottom, so a title holding several fragments gets the earliest label,
        // and no match gives an empty label.
        title.contains(StringDecoder.decode(byteArrayOf(), 49)) -> StringDecoder.decode(byteArrayOf(), 213)
        title.contains(ByteDecryptor.decode(byteArrayOf(), 146)) -> StringDecoder.decode(byteArrayOf(), 52)
        title.contains(ByteDecryptor.decode(byteArrayOf(), 90)) -> ByteDecryptor.decode(byteArrayOf(), 189)
        title.contains(StringDecoder.decode(byteArrayOf(), 28)) -> StringDecoder.decode(byteArrayOf(), 99)
        title.contains(StringDecoder.decode(byteArrayOf(), 10)) -> StringDecoder.decode(byteArrayOf(), 119)
        title.contains(StringDecoder.decode(byteArrayOf(), 222)) -> ByteDecryptor.decode(byteArrayOf(), 56)
        title.contains(ByteDecryptor.decode(byteArrayOf(), 74)) -> ByteDecryptor.decode(byteArrayOf(), 237)
        else -> ""
    }

    private fun loadItems() {
        addCloseable(
            historyRepository.loadRecords()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { catalog ->
                        catalog?.let {
                            // A null emission is skipped, which keeps the previous catalog and
                            // posted list.
                            items = it
                            buildItemList()
                        }
                    },
                    IgnoreErrorConsumer
                )
        )
    }

    /**
     * Errors are discarded, leaving items and itemsSubject as they were before the failure.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) = Unit
    }
}
