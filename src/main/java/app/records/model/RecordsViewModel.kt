/*
 * Loads records from a repository and flattens each one into display rows, which are published
 * through resultLiveData. On construction it subscribes to the repository's observeAll stream and
 * observes it on the main thread. Every non-null emission replaces recordList and rebuilds the
 * whole row list. Each record yields five rows in order: a title with its start date, items for
 * start, end and duration, and then a separator line. The row kinds come from Constants.
 */
package app.records.model

import java.util.ArrayList

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.main.core.feature.record.model.RecordKey
import app.main.core.feature.record.model.RecordList
import app.main.core.feature.record.data.RecordRepository
import app.sticky.animation.formatDate
import app.ui.base3.BaseViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer

class RecordsViewModel : BaseViewModel() {

    /**
     * ModelFactory creates the repository on the first access of model, and that first access
     * happens during init through loadRecords.
     */
    private val modelLazy = lazy(ModelFactory)
    val model: RecordRepository get() = modelLazy.value
    var recordList = RecordList(ArrayList())
    val resultLiveData = MutableLiveData<ArrayList<RecordKey>>()

    init {
        loadRecords()
    }

    private fun loadRecords() {
        addCloseable(model.observeAll()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ records ->
                if (records != null) {
                    // Only non-null emissions reach this point. A null emission keeps the previous
                    // list and rows.
                    recordList = records
                    buildItems()
                }
            }, ErrorLogger))
    }

    private fun buildItems() {
        // A fresh list is built on each call, so rows never pile up across emissions. An empty
        // record list posts an empty row list.
        val items = ArrayList<RecordKey>()
        recordList.items.forEach { record ->
            items.add(RecordKey(Constants.Title, "", record.start.formatDate(StringDecoder.decode(byteArrayOf(), 229))))
            items.add(
                RecordKey(
                    Constants.Item,
                    ByteDecryptor.decode(byteArrayOf(), 217),
                    record.start.formatDate(StringDecoder.decode(byteArrayOf(), 42))
                )
            )
            items.add(
                RecordKey(
                    Constants.Item,
                    StringDecoder.decode(byteArrayOf(), 11),
                    record.end.formatDate(ByteDecryptor.decode(byteArrayOf(), 27))
                )
            )
            items.add(
                RecordKey(
                    Constants.Item,
                    StringDecoder.decode(byteArrayOf(), 76),
                    formatDuration(record.start, record.end)
                )
            )
            items.add(RecordKey(Constants.Line, "", ""))
        }
        resultLiveData.postValue(items)
    }

    private fun formatDuration(start: Long?, end: Long?): String {
        // A missing start or end gives an empty string instead of a duration.
        if (start == null || end == null) return ""
        val duration = end - start

        val hours = duration / 1000 / 60 / 60
        // Minutes are what is left after whole hours are removed. For example, 5,400,000 ms gives
        // hours 1 and minutes 30, and the two are joined with no separator.
        val minutes = (duration - hours * 60 * 60 * 1000) / 1000 / 60

        return "$hours$minutes"
    }

    object Constants {
        const val Item = 1
        const val Line = 2
        const val Title = 0
    }

    /**
     * This is passed as the error callback, so a stream error ends the subscription and is
     * dropped, and RxJava does not raise its missing-handler error.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // Errors are ignored.
        }
    }

    object ModelFactory : () -> RecordRepository {
        override fun invoke() = RecordRepository()
    }
}
