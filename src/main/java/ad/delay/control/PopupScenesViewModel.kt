/*
 * Holds the state of one popup scene for the pages that show it. setScene must run before
 * popupData, popupInfo or getExtras are read, because lateinit properties throw until assigned.
 * showTask publishes the task list to pages, then works through the tasks on viewModelScope while
 * updating progressIndex. It finally posts the combined outcome to both adLoadResult and the done
 * callback.
 */
package ad.delay.control

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.model.ApiResult
import app.core.model.Consumer
import app.flow.model.FlowParams
import app.media.db.ResultEntry
import app.media.db.Task
import app.media.db.TaskGroup
import kotlinx.coroutines.launch

/**
 * The state one popup scene shares with its pages (pre, task list, result): the flow step
 * it was opened for ([popupData]), the scene's texts ([popupInfo]) and the progress of its tasks.
 */
class PopupScenesViewModel : ViewModel() {

    /** The flow step the scene was opened for. */
    class PopupData(val params: FlowParams) {
        val eventName: String get() = params.pathName
        val delaySeconds: Int get() = params.timeoutSec
    }

    /** The texts of the scene's popup card, read from its [ResultEntry]. */
    class PopupContent(private val scene: ResultEntry) {
        val type: Int get() = scene.index
        val title: CharSequence get() = scene.label
        val description: CharSequence get() = scene.description
        val message: CharSequence get() = scene.detail
        val buttonText: CharSequence get() = scene.summary
        val secondaryText: CharSequence get() = scene.prefix
        val dismissOnAction: Boolean get() = scene.result
    }

    /** The scene shown: its card ([content], [popupData]) and its result texts ([result]). */
    class PopupInfo(val result: ResultEntry, val iconRes: Int) {
        val content = PopupContent(result)
        /**
         * Returns the same object as content.
         */
        val popupData: PopupContent get() = content
        /**
         * Starts false and can only become true through dismiss. Nothing resets it.
         */
        var dismissed = false
            private set

        fun dismiss() {
            dismissed = true
        }
    }

    lateinit var popupData: PopupData
        private set
    lateinit var popupInfo: PopupInfo
        private set
    /**
     * Null when the scene has no task group. showTask then runs nothing and reports true.
     */
    private var target: TaskGroup? = null

    val adLoadResult = MutableLiveData<ApiResult<Boolean>>()
    /**
     * Exposed read-only but created mutable, so showTask casts it back to set values.
     */
    val pages: LiveData<List<Any>> = MutableLiveData()
    val progressIndex: LiveData<Int?> = MutableLiveData()

    fun setScene(params: FlowParams, scene: ResultEntry, target: TaskGroup?, iconRes: Int) {
        popupData = PopupData(params)
        popupInfo = PopupInfo(scene, iconRes)
        this.target = target
    }

    fun getExtras(): Map<String, String> = popupData.params.toParamMap()

    /** Runs the scene's tasks one by one (state 2 running, 3 done) and reports whether all succeeded. */
    fun showTask(done: Consumer<Boolean>) {
        val tasks: List<Task> = target?.tasks ?: emptyList()
        (pages as MutableLiveData).value = tasks
        // viewModelScope runs on the main dispatcher, which allows the LiveData values below to be
        // set directly instead of posted.
        viewModelScope.launch {
            var ok = true
            tasks.forEachIndexed { index, task ->
                task.state = 2
                (progressIndex as MutableLiveData).value = index
                // An exception from a task counts as a failure and does not stop the tasks after
                // it.
                val result = try {
                    task.block()
                } catch (e: Exception) {
                    false
                }
                task.state = 3
                progressIndex.value = index
                // Every task still runs after a failure. Example: results true, false, true give
                // ok = false.
                ok = ok && result
            }
            // The scene's result is always delivered as success, and the value carries whether
            // every task passed.
            adLoadResult.value = ApiResult.success(ok)
            done.accept(ok)
        }
    }
}
