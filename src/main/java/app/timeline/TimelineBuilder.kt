package app.timeline

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.base3.BaseViewModel
import app.player.data.remote.EntityFetcher
import app.ui.adapter.entity.ItemEntry
import app.ui.adapter.entity.ItemGroup
import java.text.SimpleDateFormat
import java.util.ArrayList
import o0OoO.oooOoOoO.oo0oooo
import oooO00OO.ooOo0OoO.ooOo0OoO.O00O0000.O00O0000_2
import oooO00OO.ooOo0OoO.ooOo0OoO.ooOo0OoO.Ooo0Oo0.o00o0O0

class TimelineBuilder : BaseViewModel() {

    private var sessions = ItemGroup(arrayListOf())
    private val lazyDatabase = lazy { EntityFetcher() }
    private val database get() = lazyDatabase.value
    val updates = oo0oooo<ArrayList<ItemEntry>>()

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
                val counter = "${index + 1}${StringDecoder.decode(byteArrayOf(), 115)}"
                val time = timeFormat.format(slot.value)
                entries.add(ItemEntry(1, counter, time))
            }
            entries.add(ItemEntry(2, "", ""))
        }

        updates.ooOoOOo(entries)
    }

    private fun subscribeToSessions() {
        val disposable = database.fetchAll()
            .o0ooo000(o00o0O0.o00o0O0())
            .O0oOOOO({ result ->
                result?.let {
                    sessions = it
                    buildEntries()
                }
            }, NoOpErrorHandler)
        addCloseable(disposable)
    }

    object NoOpErrorHandler : O00O0000_2<Throwable> {
        override fun accept(value: Throwable?) = Unit
    }
}
