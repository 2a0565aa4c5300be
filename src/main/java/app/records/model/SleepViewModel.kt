/*
 * Tracks a sleep session over a saved list of start/end spans and exposes the running state and
 * the display text as LiveData. On construction it subscribes to the repository's record stream
 * and starts a display refresh that repeats once a minute. When the last span has a start but no
 * end, it becomes the running session. Start and stop clicks add or close the last span in the
 * in-memory list, then write the whole list back through loadLatestRecord. The startTime field is
 * shared between these methods: zero means no session is running, and updateDuration measures
 * elapsed time from it.
 */
package app.records.model

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.common.log.LogConfig.Logger
import app.ui.base3.BaseViewModel
import app.main.core.feature.record.model.RecordList
import app.main.core.feature.record.data.RecordRepository
import app.sticky.animation.DateFormatUtil
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import androidx.lifecycle.MutableLiveData

class SleepViewModel : BaseViewModel() {
    /**
     * Because updates go through postValue, a getValue check made right after a post may still see
     * the earlier value.
     */
    var sleepingState = MutableLiveData(false)
    val durationText = MutableLiveData<String>()

    var startTime = 0L
    /**
     * Replaced by each emission from observeAll; click handlers change its items in place before
     * saving.
     */
    private var records = RecordList(ArrayList())

    private val databaseLazy = lazy { RecordRepository() }
    private val database: RecordRepository get() = databaseLazy.value

    init {
        loadRecords()
        startTimer()
    }

    private fun loadRecords() {
        addCloseable(database.observeAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it != null) {
                records = it
                if (records.items.isNotEmpty()) {
                    // Only the last span is checked; for items (100,200),(300,null) the session is
                    // taken as open since 300.
                    val lastOne = records.items[records.items.size - 1]
                    val startTime = lastOne.start ?: 0L
                    if (lastOne.end == null && lastOne.start != null) {
                        this@SleepViewModel.startTime = startTime
                        sleepingState.postValue(true)
                        // A session left open for longer than a day is closed automatically
                        if (System.currentTimeMillis() - startTime > 24 * 60 * 60 * 1000L) {
                            // For example, a start of 0 becomes an end of 86,400,000 ms.
                            lastOne.end = startTime + (24 * 60 * 60 * 1000L) // 1 day
                            this@SleepViewModel.startTime = 0
                            sleepingState.postValue(false)
                            loadLatestRecord()
                            return@subscribe
                        }
                    }
                    sleepingState.postValue(lastOne.start != null && lastOne.end == null)
                }
            } }, IgnoreErrorConsumer)
        )
    }

    private fun startTimer() {
        launch {
            updateDisplay()
            // Waits 60,000 ms, then calls itself, so each pass launches a new coroutine.
            delay(60 * 1000)
            startTimer()
        }
    }

    fun updateDisplay() {
        // Only an explicit false shows the formatted current time; true or null shows the elapsed
        // duration.
        if (sleepingState.getValue() == false) {
            val now = DateFormatUtil.formatDate(System.currentTimeMillis(), StringDecoder.decode(byteArrayOf(), 151))
            durationText.postValue(now)
        } else {
            updateDuration()
        }
    }

    private fun updateDuration() {
        val diff = System.currentTimeMillis() - startTime
        // For example, a diff of 5,400,000 ms gives hour 1, and 1,800,000 ms left over gives
        // minute 30.
        val hour = diff / 1000 / 60 / 60
        val minute = (diff - hour * 60 * 60 * 1000) / 1000 / 60
        durationText.postValue("$hour" + "" + "$minute" + "")
    }

    fun onStartClicked(view: View) {
        if (view !is AppCompatButton) return
        if (sleepingState.getValue() == false) {
            // A nonzero startTime means a span is already open, so no second span is added.
            if (startTime == 0L) {
                startTime = System.currentTimeMillis()
                records.items.add(RecordList.Span(startTime, null))
                loadLatestRecord()
            }
            sleepingState.postValue(true)
            updateDisplay()
        }
    }

    fun onStopClicked(view: View) {
        if (view !is AppCompatButton) return
        if (sleepingState.getValue() == true) {
            sleepingState.postValue(false)
            // Relies on the list holding at least one span whenever the state is true.
            val lastOne = records.items[records.items.size - 1]
            val start = lastOne.start
            if (start != null && lastOne.end == null) {
                // Sessions of three minutes or less are discarded
                if (System.currentTimeMillis() - start > 3 * 60 * 1000) {
                    lastOne.end = System.currentTimeMillis()
                } else {
                    records.items.removeAt(records.items.size - 1)
                }
                loadLatestRecord()
            }
            // Resetting to zero lets the next start click add a fresh span.
            startTime = 0
            updateDisplay()
        }
    }

    private fun loadLatestRecord() {
        // Saves the whole list; when save returns null, the safe call skips subscribing.
        addCloseable(database.save(records)?.subscribe(
            { logger.info(StringDecoder.decode(byteArrayOf(), 23)) },
            { logger.error(ByteDecryptor.decode(byteArrayOf(), 220)) }
        ))
    }

    companion object  {
        /**
         * Calls Logger.create on every access instead of storing the result.
         */
        private val logger: Logger.Printer get() = Logger.create(StringDecoder.decode(byteArrayOf(), 159))
    }
}
