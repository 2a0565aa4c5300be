/*
 * Loads the stored group of day buckets when the view model is created and flattens it into rows
 * for a sectioned list. Each bucket gives a header row with its formatted date, one numbered row
 * per slot with its formatted time, and then a footer row. A fresh list is posted to updates each
 * time fetchAll emits a non-null group, and errors are swallowed.
 */
package app.timeline

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.base3.BaseViewModel
import app.player.data.remote.EntityFetcher
import app.ui.adapter.entity.ItemEntry
import app.ui.adapter.entity.ItemGroup
import java.text.SimpleDateFormat
import java.util.ArrayList
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class HistoryViewModel : BaseViewModel() {

    private var sessions = ItemGroup(arrayListOf())
    /**
     * The fetcher is created on first use, which is the subscribe call in the init block. The init
     * block must stay below this declaration, because Kotlin runs initializers in textual order
     * and the delegate would otherwise still be unset.
     */
    private val lazyDatabase = lazy { EntityFetcher() }
    private val database get() = lazyDatabase.value
    val updates = MutableLiveData<ArrayList<ItemEntry>>()

    init {
        subscribeToSessions()
    }

    private fun buildEntries() {
        val entries = arrayListOf<ItemEntry>()
        val dateFormat = SimpleDateFormat(ByteDecryptor.decryptBytes(byteArrayOf(), 202))
        val timeFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 152))

        // Entry types: 0 is the day header, 1 a slot row, 2 the day footer
        sessions.buckets.forEach { bucket ->
            entries.add(ItemEntry(0, "", dateFormat.format(bucket.id)))
            bucket.slots.indices.forEach { index ->
                val slot = bucket.slots[index]
                // Counters start at 1: a bucket with three slots gives rows numbered 1, 2 and 3,
                // each followed by the same decoded suffix.
                val counter = "${index + 1}${StringDecoder.decode(byteArrayOf(), 115)}"
                val time = timeFormat.format(slot.value)
                entries.add(ItemEntry(1, counter, time))
            }
            entries.add(ItemEntry(2, "", ""))
        }

        // Buckets with 3 slots and 1 slot give (1 + 3 + 1) + (1 + 1 + 1) = 8 entries. An empty
        // group posts an empty list.
        updates.postValue(entries)
    }

    private fun subscribeToSessions() {
        val disposable = database.fetchAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result?.let {
                    sessions = it
                    buildEntries()
                }
            }, NoOpErrorHandler)
        addCloseable(disposable)
    }

    object NoOpErrorHandler : Consumer<Throwable> {
        override fun accept(value: Throwable) = Unit
    }
}
