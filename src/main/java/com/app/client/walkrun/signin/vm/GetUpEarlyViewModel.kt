/*
 * Drives an early-rising sign-in screen and exposes a clock string, a status text and a sign-in
 * trigger as LiveData. On creation it loads the stored TimedItemList through the repository and
 * starts a coroutine loop that refreshes the clock. Clicks are gated by the hour of day. When a
 * click succeeds, signInResult is posted, and signIn then marks the record, adds a timestamped
 * entry, recomputes the status and saves.
 */
package com.app.client.walkrun.signin.vm

import android.view.View
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.delay
import androidx.lifecycle.MutableLiveData

import app.ui.base3.BaseViewModel
import app.ui.support.ToastUtils
import app.common.store.Entity as Stamped
import app.ui.date.factory.DateDialogFactory
import app.model.list.TimedItemList
import app.model.list.TimedItemList.TimedEntry
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.log.LogConfig as LogManager
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class GetUpEarlyViewModel : BaseViewModel() {

    companion object {

        val logger: LogManager.Logger
            get() = LogManager.getLogger(StringDecoder.decrypt(byteArrayOf(), 91))

    }

    /**
     * Created lazily on its first use, which is in loadRecord during init.
     */
    val repository by lazy { DateDialogFactory() }

    val timeText = MutableLiveData<String?>()
    val statusText = MutableLiveData<String>()

    val signInResult = MutableLiveData<Boolean>()

    /**
     * Starts empty and not enabled, and is replaced when a load yields a non-null list. Its
     * enabled flag means "already signed".
     */
    var record = TimedItemList(arrayListOf(), false)

    /**
     * Holds null if the formatter cannot be built, so updateTimeText then posts null; that is why
     * timeText is nullable.
     */
    val dateFormat by lazy {
        try {
            val outputFormat = SimpleDateFormat(StringDecoder.decrypt(byteArrayOf(), 244))
            outputFormat
        } catch (ex: Exception) {
            logger.error(StringDecoder.decrypt(byteArrayOf(), 94) + ex.message)
            null
        }
    }

    init{
        loadRecord()
        startTimer()
    }

    fun updateTimeText(){
        val now = System.currentTimeMillis()
        val nowDateTime = Date(now)
        timeText.postValue(dateFormat?.format(nowDateTime))
    }

    /**
     * The checks run in order: hours 0-5 fail even if already signed, then an existing sign-in,
     * then hour 9 or later. For example, an unsigned click at 7:30 reaches the success branch.
     */
    fun onSignInClick(view:View) {
        val signed = record.enabled
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        if(hour in 0..5){
            ToastUtils.showTextMessage(ByteDecryptor.decrypt(byteArrayOf(), 12))
        } else if (signed) {
            ToastUtils.showTextMessage(StringDecoder.decrypt(byteArrayOf(), 191))
        } else if (!signed && hour > 8 ) {
            ToastUtils.showTextMessage(ByteDecryptor.decrypt(byteArrayOf(), 144))
        } else {
            // Only posts the signal; the record changes when signIn is called.
            signInResult.postValue(true)
        }
    }

    fun saveRecord(){
        // If save returns null, nothing is subscribed.
        addCloseable(repository.save(record)?.subscribe(SuccessLogger.instance, ErrorLogger.instance))
        logger.error(ByteDecryptor.decrypt(byteArrayOf(), 147))
    }

    fun loadRecord(){
        // Results arrive on the main thread, so record and status are updated there.
        addCloseable(repository.load()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { x: TimedItemList? ->
                if(x != null)
                    record = x
                // Runs even when x is null, keeping the previous record.
                updateStatus()
                },
                {ex: Throwable? ->
                    logger.error(ByteDecryptor.decrypt(byteArrayOf(), 202) + ex?.message  )
                    // On failure the status is still shown, computed from the current record.
                    updateStatus() } ));

    }

    fun startTimer(){
        // Refreshes the shown time once a minute
        launch{
            updateTimeText()

            delay(60 * 1000L)

            // Schedules the next tick by launching a new coroutine after the delay.
            startTimer()
        }
    }

    fun updateStatus() {
        val signed = record.enabled
        // Starts at 1 when signed and 0 otherwise.
        var code = if (signed) 1 else 0
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        val min = now.get(Calendar.MINUTE)
        logger.info(StringDecoder.decrypt(byteArrayOf(), 164) + hour + ByteDecryptor.decrypt(byteArrayOf(), 249) + min + "]")
        // Night hours reset the code, 6..8 depend on the current time, other hours add a fixed value
        if (hour in 0..5) {
            code = 0
        }
        else if (hour in 6..8) {
            // For example, at 7:15 unsigned: 6000 + 3*(7+15) = 6066.
            code += 6000 + 3 * (hour + min)
        }
        else
        {
            // For example, at 10:00 signed: 1 + 6201 = 6202.
            code += 6201
        }
        statusText.postValue(ByteDecryptor.decrypt(byteArrayOf(), 32) + code + ByteDecryptor.decrypt(byteArrayOf(), 90))
    }

    fun signIn() {
        // Set before updateStatus so the status reflects the sign-in, and before the save so the
        // new entry is stored.
        record.enabled = true
        record.items.add(TimedEntry(System.currentTimeMillis()))
        updateStatus()
        saveRecord()
    }

    /**
     * A shared instance that logs a successful save and ignores the saved value.
     */
    class SuccessLogger : Consumer<Stamped> {

        override fun accept(t: Stamped) {
            logger.info(StringDecoder.decrypt(byteArrayOf(), 63))
        }
        companion object {
            val instance = SuccessLogger()
        }

    }

    /**
     * Logs a failed save without the exception's message.
     */
    class ErrorLogger : Consumer<Throwable> {

        override fun accept(ex: Throwable) {
            logger.error(ByteDecryptor.decrypt(byteArrayOf(), 95))
        }
        companion object {
            val instance = ErrorLogger()
        }
    }
}
