/*
 * Runs a phrase-answering screen and links it to a reward dialog. On creation it clears stored
 * records, then loads a session snapshot and a category template into LiveData. submitAnswer takes
 * the current phrase from the template, checks the chosen key against the database, updates
 * counters through recordAnswer and opens the dialog. The dialog calls back onAward, which reacts
 * differently depending on the submitting flag: submitAnswer sets it true and claimReward clears
 * it. inFlight stops a second submission from starting while one is still being checked.
 */
package app.item.factory

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.award.draw.AwardDrawDialog
import app.award.draw.PhraseRepository
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.logging.NoticeEmitter
import app.model5.CounterRecord
import app.model5.PhraseProgress
import app.model5.Snapshot
import app.model5.Template
import androidx.lifecycle.MutableLiveData
import app.ui.base3.BaseViewModel
import app.storage.core.AppContext as AppHolder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay

class PhraseViewModel: BaseViewModel(), AwardDrawDialog.PrizeListener {
    companion object{
        init {
            ByteDecryptor.decrypt(byteArrayOf(), 30)
        }
    }

    private val repository by lazy { PhraseRepository() }

    val categories = MutableLiveData<Template>()

    val phraseList = MutableLiveData<PhraseProgress>()

    val currentSession = MutableLiveData<Snapshot>()

    val pendingCount = MutableLiveData<Int>()
    val finishCount = MutableLiveData<Int>(0)
    private var inFlight = false
    /**
     * Volatile because it is read inside the onAward callback coroutine as well as written by
     * submitAnswer and claimReward.
     */
    @Volatile private var submitting = false

    fun claimReward(activity: FragmentActivity) {
        val point =currentSession.value ?: return
        // The failed counter is reset and saved, then the same snapshot is posted again so
        // observers refresh.
        point.quota.failed = 0
        launch {
            repository.dao.saveQuota(point.quota)
            currentSession.value = point
        }
        // Cleared before the dialog opens, so onAward takes the claim path: it posts pendingCount
        // 2 and skips the reload.
        submitting = false

        remote.showGoldAward(activity)
    }
    /**
     * Built once on first use with this view model as listener, so both dialog callbacks come back
     * here.
     */
    val remote: AwardDrawDialog by lazy { AwardDrawDialog.Builder().setListener(this).build() }
    init {
        loadPhrases()
        loadData()
    }
    fun loadPhrases() {
        launch {
            // Stored records are cleared before the new snapshot is fetched and published.
            repository.dao.clear()
            currentSession.value = repository.fetchPhrases()
        }
    }
    fun loadData() {
        launch { categories.value = repository.fetchPhraseData()
        }
    }
    fun getPhraseAt(template: Template):PhraseProgress {
        // Treats items as rows of four: height 2 and width 1 give index 2 * 4 + 1 = 9.
        return template.items.get(template.height * 4 + template.width)
    }
    fun getCurrentItem(): CounterRecord? {
        val currentCategories = categories.value
        if (currentCategories == null){
            Log.i(StringDecoder.decrypt(byteArrayOf(), 21), ByteDecryptor.decrypt(byteArrayOf(), 136))
            return null
        }
        // Returns the tag whose key equals the template title, or null when none matches.
        return currentCategories.tags.find { it.key ==currentCategories.title }
    }

    fun computeRemaining(): Int {
        val point = currentSession.value
        if (point == null) return 0
        // With limit 10 and sent 3 this returns 7.
        return point.quota.limit - point.quota.sent
    }

    fun recordAnswer(isCorrect: Boolean) {
        val point = currentSession.value
        if (point == null) return
        val quota = point.quota
        // Every answer adds one to sent and pointX. A correct one also adds one to queued, failed
        // and pointY.
        quota.sent++
        if (isCorrect){
            quota.queued++
            quota.failed++
        }
        val point2 = point.point
        point2.pointX++
        if (isCorrect){
            point2.pointY++
        }
        repository.dao.saveQuota(quota)
        repository.dao.savePoint(point.point)
        currentSession.value = point
    }

    fun submitAnswer(activity: FragmentActivity,item: CounterRecord) {
        // inFlight is cleared on the missing-template return and at the end of the coroutine, so
        // taps during the check are ignored.
        if (inFlight) return
        inFlight = true
        submitting = true
        val currentCategories = categories.value
        if (currentCategories==null) {
            showToast(StringDecoder.decrypt(byteArrayOf(), 72))
            inFlight = false
            return
        }

        val point = getPhraseAt(currentCategories)
        point.note = item.key
        // The chosen key is stored on the phrase and published before the database check finishes.
        phraseList.value = point
        launch {
            val match = repository.getDatabase().checkAnswer(
                point.phrase,item.key)
             if (match) {
                 val isCorrect = point.phrase == item.key
                 recordAnswer(isCorrect)
                 if (!isCorrect) {
                     NoticeEmitter.emitNotice07()
                 }
                 // Remaining is computed after recordAnswer, so it already counts this answer.
                 remote.showAward(activity, isCorrect, computeRemaining())
            } else {
                showToast(ByteDecryptor.decrypt(byteArrayOf(), 202))
            }
            inFlight = false
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(AppHolder.context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onAward(award: Float) {
        Log.i(ByteDecryptor.decrypt(byteArrayOf(), 42), ByteDecryptor.decrypt(byteArrayOf(), 162) + submitting + StringDecoder.decrypt(byteArrayOf(), 92) + award)
        launch {
            if (award > 0) {
                // 1 marks an award that followed an answer, 2 one that followed claimReward. Zero
                // or negative awards post nothing and skip the delay.
                pendingCount.value = if (submitting) 1 else 2
                delay(300L)
            }
            // Only the answer path reloads the template and counts a finish, so finishCount goes
            // from 0 to 1.
            if (submitting) {
                loadData()
                finishCount.value = (finishCount.value ?: 0) + 1
            }
        }

    }

    /**
     * Only logs the awarded values and type.
     */
    override fun onAwarded(f: Float, i: Int, type: GameAwardType) {
        Log.i(StringDecoder.decrypt(byteArrayOf(), 206), StringDecoder.decrypt(byteArrayOf(), 250)+f+StringDecoder.decrypt(byteArrayOf(), 47)+i+ByteDecryptor.decrypt(byteArrayOf(), 12)+type)
    }
}
