/*
 * Keeps observable time, date and weekday texts current for a clock widget. Construction fills
 * them once and registers a broadcast receiver; each matching broadcast recomputes all three from
 * one shared Calendar, which is also published as calendarData. An atomic flag pairs registering
 * with unregistering, so execute and unregister can each be called repeatedly, and onDestroy ends
 * the listening.
 */
package app.clock.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import app.common.log.LogConfig.Logger
import app.base.android.core.ui.widget.base.BaseWidget
import app.file.open.Task
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import lib.observable.ObservableValue

class LockViewModel : BaseWidget(), Task {
    val log = Logger.create(StringDecoder.decode(byteArrayOf(), 144))
    val formats = ClockFormats()
    val timeText = ObservableValue<CharSequence>()
    val dateText = ObservableValue<CharSequence>()
    val dayText = ObservableValue<CharSequence>()
    val calendarData = ObservableValue<Calendar>()
    /**
     * Created on first use by updateTimes; that same instance is then reset to the current time on
     * each update rather than replaced.
     */
    val calendar: Calendar by lazy {
        Calendar.getInstance().also { calendarData.value = it }
    }
    val registered = AtomicBoolean()
    /**
     * Kotlin initialises properties in declaration order before the init block runs, so this
     * receiver exists by the time execute registers it.
     */
    val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the two actions compared here trigger an update; any other broadcast is
            // ignored.
            if (StringDecoder.decode(byteArrayOf(), 131) == intent.action || ByteDecryptor.decryptBytes(byteArrayOf(), 114) == intent.action) {
                updateTimes()
            }
        }
    }

    init {
        updateTimes()
        execute()
    }

    fun unregister() {
        if (registered.compareAndSet(true, false)) {
            context.unregisterReceiver(timeReceiver)
            log.logEvent(ByteDecryptor.decryptBytes(byteArrayOf(), 142))
        }
    }

    override fun execute() {
        // compareAndSet lets only the first call after an unregister register, e.g. init
        // registers, a second execute does nothing, and after unregister the next execute
        // registers again.
        if (registered.compareAndSet(false, true)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ByteDecryptor.decryptBytes(byteArrayOf(), 240))
            intentFilter.addAction(StringDecoder.decode(byteArrayOf(), 3))
            context.registerReceiver(timeReceiver, intentFilter)
            log.logEvent(ByteDecryptor.decryptBytes(byteArrayOf(), 31))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregister()
    }

    fun updateTimes() {
        calendar.timeInMillis = System.currentTimeMillis()
        calendarData.value = calendar
        // All three texts come from the same calendar instant, so within one update they can't
        // straddle a change of day.
        timeText.value = DateFormat.format(formats.timeFormat, calendar)
        dateText.value = DateFormat.format(formats.dateFormat, calendar)
        dayText.value = DateFormat.format(formats.dayFormat, calendar)
    }

    class ClockFormats {
        /**
         * Mutable, and read on every updateTimes call, so a changed pattern shows from the next
         * update.
         */
        var timeFormat = ByteDecryptor.decryptBytes(byteArrayOf(), 56)
        var dateFormat = ByteDecryptor.decryptBytes(byteArrayOf(), 151)
        var dayFormat = StringDecoder.decode(byteArrayOf(), 119)
    }
}
