/*
 * Backs a screen that shows a menu of action entries and a row of task toggles. Task state is the
 * taskList of ToggleState items plus the counter in counterFlow. It is stored as JSON in
 * preferences under cacheKey, together with a save time, and is rebuilt from defaults once the
 * local day of the last save has ended. initAwardList must run first, because it calls loadTasks.
 * Without that, taskList is empty and counterFlow has no value, so updateTaskAsync, tryClaimTask
 * and incrementCounter would fail on their index or !! reads.
 */
package app.login.viewmodel

import android.util.Log
import api.request.params.RedPacketAward
import api.request.params.UserInfo2
import app.award.ad.SafeLiveData
import app.context.AppContext
import app.crash.CrashReporter
import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import app.login.MineEntryType
import app.menu.model.ActionEntry
import app.menu.state.ToggleState
import app.proxy.core.timing.DeviceInfo
import app.rpg.data.RpgRepository
import app.storage.core.Preferences as PrefsStore
import app.ui.attr.map.launch
import com.google.gson.Gson
import com.mc.cpyr.rgp.model.data.AwardScene
import androidx.lifecycle.MutableLiveData

class MineViewModel(
    repository: RpgRepository
) : RepositoryViewModel(repository) {
    val cacheKey = ByteDecryptor.decrypt(byteArrayOf(), 94)
    private val awardListLiveData = MutableLiveData<List<ActionEntry>>()
    val resultLiveData = MutableLiveData<UserInfo2>()
    val taskListLiveData = MutableLiveData<List<ToggleState>>()
    var taskList = mutableListOf<ToggleState>()
        private set
    val dataFlow = SafeLiveData<RedPacketAward>()
    val counterFlow = SafeLiveData<Int>()
    /**
     * Read once, on first access, by lazy. Later saves never refresh it, so it always reflects the
     * stored value from the first read.
     */
    val lazyJson by lazy {
        PrefsStore.getString(cacheKey)
    }

    /**
     * On each successful response, the award is published. With hasMore, the task at index becomes
     * unlocked and selected, and the next task becomes locked. For example, with index 0 of four
     * tasks, task 0 ends as locked=false, selected=true and task 1 as locked=true. Without
     * hasMore, only the counter is incremented. Either way, the state is saved.
     */
    fun updateTaskAsync(pid: String, type: String, hasMore: Boolean =false,index:Int=0) {
        launch {
            showTip("")
            repository.quickAward(pid, type).collect { resp ->
                if (resp.isSuccess()) {
                    dataFlow.setValue(resp.data!!)
                    if (hasMore) {
                        val c = taskList[index]
                        c.locked = false
                        c.selected = true
                        taskList[index] = c
                        // The last task has no successor to lock.
                        if(taskList.size>index+1){
                            taskList[index+1].locked = true
                        }
                        taskListLiveData.setValue(taskList)
                    }else{
                        counterFlow.setValue(counterFlow.getValue()!! + 1)
                    }
                    saveTaskState()
                } else if (resp.isError()) {
                    AppContext.logMessage(resp.getError().toString())
                }
                // Runs after every emitted response, whether it succeeded, failed or was neither.
                hideTip()
            }
        }
    }

    /**
     * Passes true to the callback for a task that is locked and not yet selected. Any other task
     * gets false and starts a request without hasMore, so that request raises the counter instead
     * of changing a task. An index outside taskList throws.
     */
    fun tryClaimTask(index: Int, onSuccess: (Boolean) -> Unit) {
        val s = taskList[index]
        if (s != null) {
            if (!s.selected && s.locked) {
                onSuccess(true)
            } else {
                onSuccess(false)
                taskListLiveData.setValue(taskList)
                updateTaskAsync(ByteDecryptor.decrypt(byteArrayOf(), 10), AwardScene.newredpack.name)
                saveTaskState()
            }
        }
    }

    fun loadTasks() {
        Log.e(ByteDecryptor.decrypt(byteArrayOf(), 66), "${ByteDecryptor.decrypt(byteArrayOf(), 84)}${lazyJson}")
        // Nothing is stored yet, so the default tasks are saved with the current time.
        if (lazyJson.isNullOrEmpty()) {
            initDefaultTasks()
            PrefsStore.put(
                cacheKey, Gson().toJson(
                    ItemsPage(System.currentTimeMillis(), taskList, counterFlow.getValue()!!)
                )
            )
        } else {
            val state = Gson().fromJson(lazyJson, ItemsPage::class.java)
            // The stored total is treated as the save time, and page holds the counter.
            if (isExpired(state.total)) {
                initDefaultTasks()
                saveTaskState()
            } else {
                counterFlow.setValue(state.page)
                // taskList is reassigned at once. The LiveData update is only posted.
                taskListLiveData.postValue(state.items.apply {
                    taskList = this
                }
                )
            }

        }
    }

    fun awardListFlow(): MutableLiveData<List<ActionEntry>> = awardListLiveData
    /**
     * Appends four tasks to the current taskList. Only the first one starts locked.
     */
    private fun initDefaultTasks() {
        val defaultTasks = taskList
        defaultTasks.add(ToggleState(locked = true, selected = false))
        defaultTasks.add(ToggleState(locked = false, selected = false))
        defaultTasks.add(ToggleState(locked = false, selected = false))
        defaultTasks.add(ToggleState(locked = false, selected = false))
        taskListLiveData.postValue(defaultTasks)
        // Gives later !! reads of the counter a value.
        counterFlow.setValue(0)
    }
    /**
     * Stamps the current time, so every save moves the expiry to the end of the current local day.
     */
    private fun saveTaskState() {
        PrefsStore.put(
            cacheKey, Gson().toJson(
                ItemsPage(System.currentTimeMillis(), taskList, counterFlow.getValue()!!)
            )
        )
    }
    /**
     * Posts three menu entries, then loads the task state.
     */
    fun initAwardList() {
        val builder = ArrayList<ActionEntry>()
        builder.add(
            ActionEntry(
                MineEntryType.VERSION,
                ByteDecoder.decrypt(byteArrayOf(), 67),
                DeviceInfo.appVersion.toString()
            ) { }
        )
        builder.add(
            ActionEntry(
                MineEntryType.WARNING,
                ByteDecryptor.decrypt(byteArrayOf(), 65),
                null
            ) { CrashReporter.instance.reportWarning() }
        )
        builder.add(
            ActionEntry(
                MineEntryType.REPORT,
                ByteDecoder.decrypt(byteArrayOf(), 8),
                null
            ) { CrashReporter.instance.report() }
        )
        awardListLiveData.postValue(builder)
        loadTasks()
    }


    fun incrementCounter() {
        counterFlow.setValue(counterFlow.getValue()!! + 1)
        saveTaskState()
    }

    fun refreshResult(){
        launch {
            resultLiveData.postValue(repository.sessionStore.session)
        }
    }

    // True once the local day that contains the timestamp has ended.
  private  fun isExpired(timestamp: Long): Boolean {
        // Example with a raw offset of 0: a timestamp of 129,600,000 (midday of day 1) gives res =
        // 129,600,000 + 86,400,000 − 43,200,000 = 172,800,000, which is the start of day 2.
        val now = System.currentTimeMillis()
        val expiryDate = timestamp + 86400_000L
        val defaultTimeZone = java.util.TimeZone.getDefault()
        // Uses the raw offset, so daylight-saving time is not included.
        val nowDate = timestamp + defaultTimeZone.getRawOffset()
        val res = expiryDate - (nowDate % 86400_000L)
        Log.e(ByteDecoder.decrypt(byteArrayOf(), 99),"${ByteDecryptor.decrypt(byteArrayOf(), 61)}${res}" )
        return now >= res
    }

}
