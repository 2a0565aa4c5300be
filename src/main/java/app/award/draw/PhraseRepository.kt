/*
 * Builds random four-by-four phrase quiz bundles and reads progress data for them.
 * buildPhraseBundle draws a column index and a row index in 0..3 and loads one record. It picks
 * one of that record's four text fields by the row index, looks up a second record from that text,
 * then assembles a grid and an answer list into a Template. fetchPhraseData repeats the build on
 * the IO dispatcher until a bundle comes back, and fetchPhrases reads stats and session from the
 * progress store. Both stores are created on first use and shared by every call on the instance.
 */
package app.award.draw

import android.util.Log
import app.award.model.AwardRecord
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.model5.CounterRecord
import app.model5.PhraseProgress
import app.model5.Snapshot
import app.model5.Template
import app.phrase.model.impl.PhraseImpl
import app.phrase.model.impl.ProgressRepositoryImpl
import app.phrase.model.repository.PhraseDataRepository
import app.phrase.model.repository.ProgressRepository
import kotlin.random.Random
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PhraseRepository {

    companion object {
        init {
            // Decodes one string when the class is loaded; the result is not used.
            ByteDecryptor.decryptBytes(byteArrayOf(), 137)
        }
    }

    /**
     * lazy with only an initializer uses synchronized mode, so concurrent callers share one store
     * instance.
     */
    private val databaseLazy = lazy(DatabaseFactory)
    private val daoLazy = lazy(DaoFactory)

    fun buildPhraseBundle(): Template? {
        // i becomes the column index and i2 both the row index and the text field chosen by
        // pickText.
        val i = (0 until 4).random(Random.Default)
        val i2 = (0 until 4).random(Random.Default)
        Log.i(
            StringDecoder.decode(byteArrayOf(), 96),
            StringDecoder.decode(byteArrayOf(), 139) + i + ByteDecryptor.decryptBytes(
                byteArrayOf(), 163
            ) + i2 + ByteDecryptor.decryptBytes(byteArrayOf(), 30) + 1.0f
        )
        val awardRecord = findPhraseRecord()
        Log.i(
            StringDecoder.decode(byteArrayOf(), 84),
            StringDecoder.decode(byteArrayOf(), 254) + awardRecord
        )
        // A missing first record throws instead of returning null, so the retry loop in
        // fetchPhraseData does not catch it and the exception leaves that call.
        if (awardRecord == null) {
            Log.i(
                StringDecoder.decode(byteArrayOf(), 109),
                StringDecoder.decode(byteArrayOf(), 165)
            )
            throw NoSuchElementException()
        }
        val pickText = pickText(awardRecord, i2).also {
            Log.i(
                ByteDecryptor.decryptBytes(byteArrayOf(), 42),
                StringDecoder.decode(byteArrayOf(), 109) + it
            )
        }
        val queryPhrase = queryPhrase(i, pickText, awardRecord.name, 1.0f).also {
            Log.i(
                ByteDecryptor.decryptBytes(byteArrayOf(), 198),
                StringDecoder.decode(byteArrayOf(), 46) + it
            )
        }
        // Returning null here makes fetchPhraseData try again with newly drawn indices.
        if (queryPhrase == null) {
            Log.i(
                StringDecoder.decode(byteArrayOf(), 76),
                StringDecoder.decode(byteArrayOf(), 196)
            )
            return null
        }
        val buildGrid = buildGrid(i, i2, awardRecord, queryPhrase)
        val fetchPhraseTokens = fetchPhraseTokens(i, pickText, 1.0f)
        return Template(i, i2, awardRecord, queryPhrase, pickText, buildGrid, fetchPhraseTokens)
    }

    /**
     * Groups 1, 2 and 3 map to iconUrl, imageUrl and description; 0 or any out-of-range value
     * falls back to title.
     */
    fun pickText(record: AwardRecord, group: Int): String {
        return when (group) {
            1 -> record.iconUrl
            2 -> record.imageUrl
            3 -> record.description
            else -> record.title
        }
    }

    /**
     * Fills 16 cells row by row, so cell hc, vc sits at index hc * 4 + vc. For columnSize 1 and
     * rowSize 2, cells 8 to 11 take rowRecord's fields. Cell 9 instead takes columnRecord's
     * imageUrl, marked correct, and cells 1, 5 and 13 take columnRecord's fields 0, 1 and 3. From
     * buildPhraseBundle the correct cell therefore holds the same text as pickText.
     */
    fun buildGrid(
        columnSize: Int, rowSize: Int, columnRecord: AwardRecord, rowRecord: AwardRecord
    ): MutableList<PhraseProgress> {
        val seq = mutableListOf<PhraseProgress>()
        for (hc in 0..3) {
            for (vc in 0..3) {
                seq.add(
                    when {
                        hc == rowSize && vc == columnSize ->
                            PhraseProgress(pickText(columnRecord, hc), isCorrect = true)
                        hc == rowSize -> PhraseProgress(pickText(rowRecord, vc))
                        vc == columnSize -> PhraseProgress(pickText(columnRecord, hc))
                        else -> PhraseProgress(null)
                    }
                )
            }
        }
        return seq
    }

    fun fetchPhraseTokens(
        count: Int,
        s: String,
        p2: Float
    ): MutableList<CounterRecord> {
        // A null result from the store throws here instead of producing an empty list.
        val counters = getDatabase().fetchPhrases(count, s, 3, p2)
            ?: throw NullPointerException(
                StringDecoder.decode(byteArrayOf(), 5)
            )
        val mutableCounterRecords = mutableListOf<CounterRecord>()
        for (name in counters) {
            mutableCounterRecords.add(CounterRecord(name = name))
        }
        // The real phrase goes to a random position among the decoys.
        mutableCounterRecords.add(
            (0..counters.size).random(Random.Default),
            CounterRecord(name = s)
        )
        // With three decoys the insert index is drawn from 0..3, so the real phrase may also land
        // last among the four entries.
        return mutableCounterRecords
    }

    /**
     * May return null, which buildPhraseBundle turns into NoSuchElementException.
     */
    fun findPhraseRecord() = getDatabase().getPhraseDao()

    fun queryPhrase(
        count: Int, key: String, p2: String, p3: Float
    ) = getDatabase().queryPhrase(count, key, p2, p3)

    /**
     * Runs on the IO dispatcher because each attempt reads from the phrase store.
     */
    suspend fun fetchPhraseData(): Template = withContext(Dispatchers.IO) {
        // Keeps building until a complete bundle comes back.
        var template: Template?
        do {
            template = buildPhraseBundle()
        } while (template == null)
        template
    }

    fun getDatabase(): PhraseDataRepository = databaseLazy.value

    /**
     * The progress store is created on first access and reused afterwards.
     */
    val dao: ProgressRepository get() = daoLazy.value

    suspend fun fetchPhrases(): Snapshot = withContext(Dispatchers.IO) {
        // Stats are read before the session, one after the other on the IO dispatcher.
        Snapshot(dao.getStats(), dao.getSession())
    }

    /**
     * These objects act as the lazy initializers, so each store is constructed only when first
     * requested.
     */
    private object DatabaseFactory : Function0<PhraseDataRepository> {
        override fun invoke(): PhraseDataRepository = PhraseImpl()
    }

    private object DaoFactory : Function0<ProgressRepository> {
        override fun invoke(): ProgressRepository = ProgressRepositoryImpl()
    }
}
