/*
 * Keeps a day-by-day reading log in memory. It loads the log from HistoryRepository when the view
 * model is created and saves it back after each change. fetchRecords makes sure the log has an
 * entry for the current day, adding seven unfinished default items when none is found, and then
 * publishes that entry through historySubject. markPageRead updates one item in that entry and
 * writes the whole catalog again. The load result is handled on the Android main thread.
 */
package app.list.model

import androidx.lifecycle.MutableLiveData
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.base3.BaseViewModel
import app.reader.module.feature.history.HistoryKeys
import app.reader.module.feature.history.data.HistoryRepository
import app.movement.model.MovementDb as Catalog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat

class ReadingHistoryViewModel : BaseViewModel() {

    /**
     * Holds the entry for the current day and is assigned only inside the main-thread load
     * callbacks.
     */
    val historySubject: MutableLiveData<Catalog.MovementHistory> = MutableLiveData()

    /**
     * Starts with an empty history, so findTodayIndex returns -1 and markPageRead does nothing
     * until the load has finished.
     */
    private var records: Catalog = Catalog(arrayListOf())

    /**
     * The repository is created on first use, which is the fetchRecords call made from init.
     */
    private val databaseLazy: Lazy<HistoryRepository> = lazy { HistoryRepository() }

    private val repository get() = databaseLazy.value

    init {
        fetchRecords()
    }

    private fun fetchRecords() {
        // The success and error paths both end by publishing today's entry; on error, a default
        // entry is appended to whatever records already holds.
        addCloseable(repository.loadRecords().observeOn(AndroidSchedulers.mainThread()).subscribe({ data ->
            if (data != null) {
                records = data
                // A stored catalog with no entry for today gets one appended, stamped with the
                // current time.
                if (findTodayIndex() == -1)
                    records.history.add(Catalog.MovementHistory(System.currentTimeMillis(), buildDefaultItems()))
            } else {
                // With no data, the default entry goes into the initial empty history.
                records.history.add(Catalog.MovementHistory(System.currentTimeMillis(), buildDefaultItems()))
            }
            // Relies on an entry for today existing by this point.
            historySubject.value = records.history[findTodayIndex()]
        }, {
            records.history.add(Catalog.MovementHistory(System.currentTimeMillis(), buildDefaultItems()))
            historySubject.value = records.history[findTodayIndex()]
        }))
    }

    private fun refreshRecords() {
        // Writes the full catalog rather than just the changed item, and ignores both the result
        // and any error.
        addCloseable(repository.saveRecord(records)?.observeOn(AndroidSchedulers.mainThread())?.subscribe({}, {}))
    }

    fun findTodayIndex(): Int {
        val currentTime = System.currentTimeMillis()
        // Days are compared by formatting both times with the same decoded pattern, so an entry
        // matches only when the two formatted strings are equal.
        val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 4))
        val todayDate = dateFormat.format(currentTime)

        // Scans in list order, so the first matching entry wins.
        records.history.forEachIndexed { index, history ->
            if (todayDate == dateFormat.format(history.time)) {
                return index
            }
        }

        return -1
    }

    /**
     * Builds seven items, one per HistoryKeys constant, each starting with done set to false.
     */
    private fun buildDefaultItems(): ArrayList<Catalog.MovementHistory.MovementItem> {
        return arrayListOf(
            Catalog.MovementHistory.MovementItem(HistoryKeys.ITEM_1, StringDecoder.decode(byteArrayOf(), 166), ByteDecryptor.decode(byteArrayOf(), 240), false),
            Catalog.MovementHistory.MovementItem(HistoryKeys.ITEM_2, StringDecoder.decode(byteArrayOf(), 80), ByteDecryptor.decode(byteArrayOf(), 26), false),
            Catalog.MovementHistory.MovementItem(HistoryKeys.ITEM_3, StringDecoder.decode(byteArrayOf(), 242), StringDecoder.decode(byteArrayOf(), 251), false),
            Catalog.MovementHistory.MovementItem(HistoryKeys.ITEM_4, ByteDecryptor.decode(byteArrayOf(), 39), ByteDecryptor.decode(byteArrayOf(), 198), false),
            Catalog.MovementHistory.MovementItem(HistoryKeys.ITEM_5, StringDecoder.decode(byteArrayOf(), 115), ByteDecryptor.decode(byteArrayOf(), 142), false),
            Catalog.MovementHistory.MovementItem(HistoryKeys.ITEM_6, StringDecoder.decode(byteArrayOf(), 23), StringDecoder.decode(byteArrayOf(), 66), false),
            Catalog.MovementHistory.MovementItem(HistoryKeys.ITEM_7, StringDecoder.decode(byteArrayOf(), 22), StringDecoder.decode(byteArrayOf(), 251), false),
        )
    }

    /**
     * position indexes into today's items; that item is marked done and stamped with the current
     * time before the catalog is saved.
     */
    fun markPageRead(position: Int) {
        val index = findTodayIndex()
        if (index != -1) {
            records.history[index].items[position].isDone = true
            records.history[index].items[position].time = System.currentTimeMillis()
            refreshRecords()
        }
    }

}
