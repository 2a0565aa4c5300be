/*
 * Counts the day's steps from the hardware step counter, publishes the count through LiveData, and
 * stores a current-day record and a per-day history as JSON. Start-up first restores the saved
 * record and history, and only when the record load ends, whether it succeeds or fails, does it
 * register for counter events, so a restored baseline is in place before readings arrive. Each
 * sensor event converts the cumulative counter into today's count against a baseline. A repeating
 * 20-second coroutine loop caps that count, posts it and saves both records. onComplete closes the
 * record and resets the published value to zero.
 */
package app.playback.model

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.lottie.overlay.DateChecker
import app.lottie.overlay.ViewEventReporter
import app.sticky.animation.formatDate
import app.ui.support.Success
import app.ui.support.Empty
import app.ui.support.Result2
import app.common.log.LogConfig as LogManager
import app.base.core.main.storage.kv.KeyValueStore
import app.ui.data.store.StepDataStore
import app.ui.fragment.AppHolder.AppContextHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Serves as its own step-counter listener and its own completion listener, so all counting state
 * lives in the fields below.
 */
@Route(path = "/common/step/provider")
class StepProvider : IProvider, StepCompleteListener, SensorEventListener {

    // ARouter makes the provider once, on first look-up: counting starts then.
    override fun init(context: Context) = stop()

    /**
     * Added to every todaySteps computed from a sensor event.
     */
    private var offsetSteps: Int = 0

    /**
     * Holds the most recently launched sync loop. Each run replaces it, and stopSensor cancels
     * whichever one is current.
     */
    private var syncJob: Job? = null

    private var todaySteps: Int = 0

    /**
     * Starts at 0. Sensor events only post while the value is 0, so the first reading after start
     * or onComplete shows at once; later updates come from the sync loop.
     */
    private val stepLiveData: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * rank holds the sensor baseline, priority today's steps, and previousSteps the steps carried
     * over a counter reset. On load these are read back into the fields below.
     */
    private var stepRecord: TimedReading = TimedReading()
    /**
     * index keeps the highest todaySteps seen, and items holds at most one entry per formatted
     * day.
     */
    private var recordList: ItemCursor = ItemCursor(ArrayList(), 0)
    /**
     * Steps carried across counter resets, added on top of the current increase over the baseline.
     */
    private var lastSteps = 0
    /**
     * Raw counter value at which today's counting began. A value of 0 or below means it is not yet
     * known, and the next reading becomes the baseline.
     */
    private var sensorBaseline = 0
    /**
     * The cast yields null when the service is not a SensorManager. Callers then skip registration
     * through ?.
     */
    private val sensorManagerLazy: Lazy<SensorManager?> = lazy {
        AppContextHolder.getContext()
            .getSystemService(StringDecoder.decode(byteArrayOf(), 100)) as? SensorManager
    }
    private val gsonLazy: Lazy<Gson> = lazy {
        AppContextHolder.getInstance().getGson()
    }
    /**
     * true allows startStepSync to launch a loop. The compareAndSet there flips it to false, so
     * only one delayed run is pending at a time.
     */
    private val running = AtomicBoolean(true)
    /**
     * Read once, at construction, and checked by both startSensor and stopSensor.
     */
    private val hasStepSensor = AppContextHolder.getContext()
            .packageManager
            .hasSystemFeature(StringDecoder.decode(byteArrayOf(), 10))

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        val sensor = event.sensor.takeIf {
            it.type == Sensor.TYPE_STEP_COUNTER
        } ?: return
        // A TYPE_STEP_COUNTER value is a cumulative total, so only its difference from the
        // baseline counts.
        val currentSensorSteps = event.values[0].toInt()
        // The counter went backwards (e.g. after a reboot): keep the steps counted so far
        if (sensorBaseline > currentSensorSteps) {
            stepRecord.previousSteps = todaySteps
            lastSteps = todaySteps
            sensorBaseline = currentSensorSteps
        }
        // Also runs right after a reset to a counter of 0, which leaves both the baseline and rank
        // at 0.
        if (sensorBaseline <= 0) {
            sensorBaseline = currentSensorSteps
            stepRecord.rank = sensorBaseline
        }
        // Example: baseline 5000, lastSteps 0, reading 5300 gives 300. After a reset to 20,
        // lastSteps becomes 300, and a reading of 50 gives 30 + 300 = 330.
        val increaseSensor = currentSensorSteps - sensorBaseline
        val lastStepsIncrease = increaseSensor + lastSteps
        todaySteps = lastStepsIncrease + offsetSteps
        createCache().log(StringDecoder.decode(byteArrayOf(), 158) + todaySteps + "]")
        val stepLiveData = this.stepLiveData.getValue()
        // This posts only when the shown value is 0. Otherwise the 20-second loop publishes the
        // capped count.
        if (stepLiveData != null) {
            if (stepLiveData == 0) {
                createCache().log(StringDecoder.decode(byteArrayOf(), 112) + todaySteps + "]")
                this.stepLiveData.postValue(todaySteps)
            }
        }
    }

    /**
     * rank moves forward by the saved steps, e.g. 5000 + 300 = 5300. The daily counts are zeroed
     * and the record is saved. Posting 0 lets the next sensor event publish at once.
     */
    override fun onComplete() {
        stepRecord.let {
            it.rank = it.rank + stepRecord.priority
            stepRecord.previousSteps = 0
            stepRecord.priority = 0
            stepRecord.timestamp = System.currentTimeMillis()
        }
        this.stepLiveData.postValue(0)
        saveStepRecordToCache()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private fun sensorManagerProvider(): SensorManager? = sensorManagerLazy.value

    /**
     * Sync starts only after registration. Without the feature, the loop never runs and an event
     * is reported.
     */
    fun startSensor() {
        if (hasStepSensor) {
            createCache().log(StringDecoder.decode(byteArrayOf(), 102))
            val sensorManager = sensorManagerProvider()
            sensorManager?.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_FASTEST)
            startStepSync()
        } else {
            createCache().log(StringDecoder.decode(byteArrayOf(), 78))
            ViewEventReporter.report(ByteDecryptor.decode(byteArrayOf(), 53))
        }
    }

    /**
     * Clearing running stops startStepSync from launching a new loop until stop() sets it back to
     * true.
     */
    fun stopSensor() {
        if (hasStepSensor) {
            createCache().log(StringDecoder.decode(byteArrayOf(), 137))
            running.set(false)
            val sensorManager = sensorManagerProvider()
            sensorManager?.unregisterListener(this@StepProvider)
            syncJob?.cancel()
        }
    }

    /**
     * The save is asynchronous. Results are logged on the main thread, and a failure is only
     * logged.
     */
    private fun saveStepRecordToCache() {
        val gson = gsonProvider()
        val result = gson.toJson(stepRecord)
        createCache().log(ByteDecryptor.decode(byteArrayOf(), 241) + stepRecord + "]")
        val store = StepDataStore.instance()
        val key = StringDecoder.decode(byteArrayOf(), 244)
        store.save(key, result)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                createCache().log(StringDecoder.decode(byteArrayOf(), 0))
            }, { e ->
                createCache().error(ByteDecryptor.decode(byteArrayOf(), 84) + e.message + "]")
            })
    }

    /**
     * Same save pattern as saveStepRecordToCache, applied to the history list under its own key.
     */
    private fun saveRecordListToCache() {
        val gson = gsonProvider()
        val result = gson.toJson(recordList)
        createCache().log(ByteDecryptor.decode(byteArrayOf(), 49) + recordList + "]")
        val store = StepDataStore.instance()
        val key = StringDecoder.decode(byteArrayOf(), 233)
        store.save(key, result)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                createCache().log(ByteDecryptor.decode(byteArrayOf(), 123))
            }, { e ->
                createCache().error(StringDecoder.decode(byteArrayOf(), 172) + e.message + "]")
            })
    }

    private fun gsonProvider(): Gson {
        return gsonLazy.value
    }

    // Waits 20 s, stores today's steps, then schedules the next run.
    private fun startStepSync() {
        // Fails while a run is pending or after stopSensor, so repeated calls do not stack loops.
        if (running.compareAndSet(true, false)) {
            syncJob = GlobalScope.launch {
                delay(20 * 1000L)
                // Started inside the outer job, so cancelling syncJob cancels this main-thread
                // block too.
                launch(Dispatchers.Main) {
                    createCache().log(ByteDecryptor.decode(byteArrayOf(), 110) + todaySteps + "]")
                    val dayKey = StringDecoder.decode(byteArrayOf(), 196)
                    // On a new day, maxSteps is reloaded from the store, with 10000 when nothing
                    // is stored.
                    if (KeyValueStore.isNotToday(dayKey)) {
                        setMaxSteps(KeyValueStore.getInt(StringDecoder.decode(byteArrayOf(), 43), 10000))
                        KeyValueStore.putBoolean(StringDecoder.decode(byteArrayOf(), 53), false)
                    }
                    // Example: maxSteps 10000 and a count of 12000 publishes and saves 10000.
                    if (todaySteps > getMaxSteps()) {
                        todaySteps = getMaxSteps()
                    }
                    getStepLiveData().postValue(todaySteps)
                    stepRecord.rank = sensorBaseline
                    stepRecord.priority = todaySteps
                    stepRecord.timestamp = System.currentTimeMillis()
                    if (recordList.index < todaySteps) {
                        recordList.index = todaySteps
                    }
                    val tempItems = recordList.items ?: mutableListOf()
                    // An entry matches when its timestamp and the current time format to the same
                    // string, so today's entry is replaced rather than added again.
                    val index = tempItems.indexOfFirst { item ->
                        formatDate(item.timestamp, StringDecoder.decode(byteArrayOf(), 105)) ==
                            formatDate(System.currentTimeMillis(), StringDecoder.decode(byteArrayOf(), 146))
                    }
                    if (index != -1) {
                        tempItems[index] = stepRecord.copy()
                    } else {
                        tempItems.add(stepRecord.copy())
                    }
                    recordList.items = tempItems
                    saveStepRecordToCache()
                    saveRecordListToCache()
                    // running must be true again before the recursive call, or its compareAndSet
                    // would fail and the loop would end.
                    running.set(true)
                    startStepSync()
                }
            }
        }
    }

    /**
     * The history is replaced only when the store returns JSON. Unparsable JSON becomes an empty
     * list.
     */
    private fun loadRecordList() {
        StepDataStore.instance().load(StringDecoder.decode(byteArrayOf(), 134))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ json ->
                if (json != null) {
                    val loaded: ItemCursor = try {
                        gsonProvider().fromJson(json, ItemCursor::class.java)
                    } catch (e: Exception) {
                        createCache().error(ByteDecryptor.decode(byteArrayOf(), 57) + e.message + "]")
                        ItemCursor(ArrayList(), 0)
                    }
                    recordList = loaded
                    createCache().log(ByteDecryptor.decode(byteArrayOf(), 80) + todaySteps
                        + StringDecoder.decode(byteArrayOf(), 85)
                        + sensorBaseline
                        + StringDecoder.decode(byteArrayOf(), 159)
                        + lastSteps + "]")
                }
            }, { e ->
                createCache().error(StringDecoder.decode(byteArrayOf(), 245) + e.message + "]")
            })
    }

    private fun loadStepRecord() {
        StepDataStore.instance().load(StringDecoder.decode(byteArrayOf(), 232))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ json ->
                if (json != null) {
                    // Unparsable JSON falls back to a new TimedReading, which then goes through
                    // the expiry check like any loaded record.
                    val loaded: TimedReading = try {
                        gsonProvider().fromJson(json, TimedReading::class.java)
                    } catch (e: Exception) {
                        createCache().error(StringDecoder.decode(byteArrayOf(), 50) + e.message + "]")
                        TimedReading()
                    }
                    stepRecord = loaded
                    // An expired record is replaced by a fresh one, otherwise its baseline is reused
                    val result: Result2<Unit> = if (DateChecker.isExpired(stepRecord.timestamp)) {
                        stepRecord = TimedReading()
                        sensorBaseline += stepRecord.priority
                        Success(Unit)
                    } else {
                        Empty
                    }
                    when (result) {
                        is Success -> result.data
                        Empty -> sensorBaseline = stepRecord.rank
                    }
                    // Today's count and the carried steps come from whichever record survived the
                    // expiry check.
                    todaySteps = stepRecord.priority
                    lastSteps = stepRecord.previousSteps
                    createCache().log(StringDecoder.decode(byteArrayOf(), 126) + todaySteps
                        + StringDecoder.decode(byteArrayOf(), 160)
                        + sensorBaseline
                        + StringDecoder.decode(byteArrayOf(), 134)
                        + lastSteps + "]")
                }
                // Called on both the success and error paths, so counting starts even when nothing
                // could be loaded.
                startSensor()
            }, { e ->
                createCache().error(StringDecoder.decode(byteArrayOf(), 107) + e.message + "]")
                startSensor()
            })
    }

    /**
     * Resets running so a sync loop can start, then starts both loads. Only the record load goes
     * on to start the sensor.
     */
    fun stop() {
        running.set(true)
        loadStepRecord()
        loadRecordList()
    }

    fun getStepLiveData() = stepLiveData

    companion object {
        /**
         * Shared by every instance. It can change through setMaxSteps, which the sync loop calls
         * on a new day.
         */
        private var maxSteps = 10_000

        fun setMaxSteps(value: Int) {
            maxSteps = value
        }

        fun getMaxSteps(): Int = maxSteps

        /**
         * A new logger is fetched for each message, always under the same tag.
         */
        private fun createCache(): LogManager.Logger {
            return LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 184))
        }
    }

    /**
     * Returns the value that onSensorChanged adds to each computed count.
     */
    fun getOffsetSteps(): Int {
        return offsetSteps
    }

}
