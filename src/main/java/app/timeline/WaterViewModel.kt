/*
 * Keeps per-day slot records. On creation it loads the stored group and posts today's slots, if a
 * bucket for today exists. recordVisit adds a slot stamped with the current time to today's
 * bucket, creating that bucket when none exists. It then posts that bucket's list and passes the
 * whole group to fetchEntity. A day is matched by formatting timestamps with one pattern and
 * comparing the strings, and fetch results and errors are only logged.
 */
package app.timeline

import app.common.store.Entity
import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.base3.BaseViewModel
import app.player.data.remote.EntityFetcher
import app.ui.adapter.entity.ItemGroup
import java.text.SimpleDateFormat
import java.util.ArrayList
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class WaterViewModel : BaseViewModel() {

    private var sessions = ItemGroup(arrayListOf())
    private val database by lazy { EntityFetcher() }

    val updates = MutableLiveData<ArrayList<ItemGroup.Bucket.Slot>>()

    init {
        loadSessions()
    }

    fun recordVisit() {
        val todayIndex = findTodayIndex()
        if (todayIndex != -1) {
            val bucket = sessions.buckets[todayIndex]
            // A day holds at most eight slots
            if (bucket.slots.size < 8) {
                bucket.slots.add(ItemGroup.Bucket.Slot(true, System.currentTimeMillis()))
            }
        } else {
            // No bucket formats to today's date, so a new bucket is appended whose id and first
            // slot both carry the current time. findTodayIndex below then finds it.
            sessions.buckets.add(
                ItemGroup.Bucket(
                    System.currentTimeMillis(),
                    arrayListOf(ItemGroup.Bucket.Slot(true, System.currentTimeMillis()))
                )
            )
        }
        // Posts the bucket's own list object, so observers see later additions through that same
        // object. When eight slots already exist, nothing is added, but the list is still posted
        // and the group is still sent.
        updates.postValue(sessions.buckets[findTodayIndex()].slots)
        publishCurrentSession()
    }

    private fun publishCurrentSession() {
        // There is no observeOn here, so ValueLogger and ErrorLogger run on whatever thread
        // fetchEntity's result emits on.
        val disposable = database.fetchEntity(sessions)?.subscribe(
            ValueLogger,
            ErrorLogger
        )
        addCloseable(disposable)
    }

    private fun findTodayIndex(): Int {
        val now = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat(ByteDecryptor.decryptBytes(byteArrayOf(), 187))
        val today = dateFormat.format(now)
        // Returns the first bucket whose formatted id equals today's string, or -1. What counts as
        // the same day depends only on the pattern.
        return sessions.buckets.indexOfFirst {
            today == dateFormat.format(it.id)
        }
    }

    private fun loadSessions() {
        val disposable = database.fetchAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result?.let {
                    // Replaces the whole group. A slot added by recordVisit before the load
                    // arrived is therefore dropped from memory.
                    sessions = it
                    val todayIndex = findTodayIndex()
                    if (todayIndex != -1) {
                        val size = sessions.buckets[todayIndex].slots.size
                        updates.postValue(sessions.buckets[todayIndex].slots)
                    }
                }
            }, ErrorMessageLogger)

        addCloseable(disposable)
    }

    companion object {
        /**
         * Creates a new Logger on every call, and each logging object below calls this once per
         * event.
         */
        fun createDatabase() = Logger.create(StringDecoder.decode(byteArrayOf(), 167))
    }

    object ErrorLogger : Consumer<Throwable> {
        override fun accept(value: Throwable) {
            createDatabase().log(StringDecoder.decode(byteArrayOf(), 12))
        }
    }
    object ErrorMessageLogger : Consumer<Throwable> {
        override fun accept(value: Throwable) {
            // In Kotlin string concatenation a null message becomes the text null.
            createDatabase().log(ByteDecryptor.decryptBytes(byteArrayOf(), 245) + value.message)
        }
    }
    object ValueLogger : Consumer<Entity> {
        override fun accept(value: Entity) {
            // Ignores the emitted Entity and logs one fixed message through error for each
            // emission.
            createDatabase().error(ByteDecryptor.decryptBytes(byteArrayOf(), 140) )
        }
    }
}
