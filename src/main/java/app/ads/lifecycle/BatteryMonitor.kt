/*
 * Tracks battery level and charging state in one shared BatteryState and publishes it through
 * LiveData and charging listeners. execute logs a start message, then runs two registrar tasks,
 * each of which registers a broadcast receiver with the application context. The level receiver
 * updates the charging flag quietly and then sets the level, which republishes the whole state.
 * The power-connection receiver updates the charging flag, posts the state to LiveData and fans
 * the flag out to registered listeners on a background coroutine.
 */
package app.ads.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import androidx.lifecycle.LiveData
import app.crypto.codec.ByteDecryptor
import app.file.open.Task
import app.callback.CallbackRegistry
import app.ui.fragment.AppContextHolder
import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer

/**
 * Battery state tracker: battery level, charging state, estimated remaining runtime,
 * and charging state listeners.
 */
internal object BatteryMonitor : Task {
    /** Mutable level/charging snapshot exposed to UI and utility callers. */
    class BatteryState(
        var level: Int = 0,
        var charging: Int = 1
    ) {
        /**
         * Returns a detached snapshot, so the in-place edits that the receivers make to
         * currentState do not reach it.
         */
        fun copy(): BatteryState {
            val copy = BatteryState()
            copy.level = level
            copy.charging = charging
            return copy
        }
    }

    /** Receives charging state changes from the registry fan-out. */
    interface BatteryListener {
        fun onChargingChanged(charging: Int)
    }

    // Shared state for the battery receivers.
    private val batteryStateLive = MutableLiveData<BatteryState>()
    /**
     * Resolved on first use, which happens during init, so the application context must be
     * available when the object is first touched.
     */
    val batteryManager: BatteryManager by lazy {
        AppContextHolder.appContext().getSystemService(StringDecoder.batteryServiceName()) as BatteryManager
    }
    /**
     * SupervisorJob keeps one failing launched coroutine from cancelling the others in
     * backgroundScope.
     */
    private val scope = Dispatchers.Default + SupervisorJob()
    private val backgroundScope = CoroutineScope(scope)
    private var currentState = BatteryState()
    /**
     * execute runs these in list order: the level registrar first, then the power-connection
     * registrar.
     */
    private val listeners: List<Task> = listOf(
        BatteryChangedRegistrar(),
        PowerConnectionRegistrar()
    )
    private val listenerNotifier = CallbackRegistry<BatteryListener>()
    private val chargingConsumer = ChargingConsumer()

    /**
     * Replaces the constructor default of 1 with the real charging flag, or with 0 below API 23.
     */
    init {
        // BatteryManager.isCharging needs API 23; older versions start as not charging.
        currentState.charging = if (Build.VERSION.SDK_INT >= 23 && batteryManager.isCharging) 1 else 0
    }

    fun getBatteryState(): LiveData<BatteryState> = batteryStateLive

    override fun execute() {
        getLogger().log(StringDecoder.startMessage())
        listeners.forEach(Task::execute)
    }

    fun addListener(listener: BatteryListener) {
        listenerNotifier.register(listener)
    }

    /**
     * Integer division drops seconds. For example, 5,400,000 ms gives 90 minutes, which is 1 hour
     * and 30 minutes, so the result is "1" plus a separator plus "30"; 1,800,000 ms gives just
     * "30".
     */
    fun formatDuration(ms: Long): String {
        // Hours are only included when there is at least one full hour.
        val totalMinutes = ms / 1000 / 60
        val hours = totalMinutes / 60
        val minutes = totalMinutes - (hours * 60)
        return if (hours > 0) "$hours" + ByteDecryptor.decrypt(byteArrayOf(), 9) + minutes else "$minutes"
    }

    fun getLevel() = currentState.level

    /**
     * Scales linearly with level. At level 50 the result is half of 97,980,000 ms, which is
     * 48,990,000 ms, and formatDuration renders that as 13 hours and 36 minutes.
     */
    fun getEstimatedRemainingMillis(): Long {
        val fullChargeMillis = getFullChargeMillis()
        return Math.round((getLevel().toDouble() * fullChargeMillis) / 100.0)
    }

    fun getFullChargeMillis(): Long = TimeUnit.HOURS.toMillis(27) + TimeUnit.MINUTES.toMillis(13)

    fun getCurrentState() = currentState

    fun getLogger() = Logger.create(StringDecoder.loggerTag())

    /**
     * LiveData receives the same object as currentState, not a copy, so observers holding it also
     * see later in-place mutations.
     */
    fun setCurrentState(new: BatteryState) {
        currentState = new
        // Publishes the new state on the main thread.
        backgroundScope.launch(Dispatchers.Main.immediate) {
            batteryStateLive.postValue(new)
        }
    }

    /**
     * The charging flag is always written into the current state. With notify false, nothing is
     * posted here, and the level receiver relies on its following setLevel call to publish.
     */
    private fun updateState(new: Int, notify: Boolean) {
        val state = getCurrentState()
        state.charging = new
        if (notify) setCurrentState(state)
        // The shared consumer is given the new value before the fan-out is launched, so listeners
        // read it from the consumer.
        with(chargingConsumer) {
            charging = new
        }
        if (notify) {
            backgroundScope.launch {
                listenerNotifier.forEach(chargingConsumer)
            }
        }
    }

    /**
     * Mutates the shared state in place, then republishes it through setCurrentState.
     */
    private fun setLevel(level: Int) = getCurrentState()
        .let {
            it.apply { this.level = level }
            setCurrentState(it)
        }

    /** Passes the stored charging state to each registered listener. */
    internal class ChargingConsumer : Consumer<BatteryListener> {
        var charging: Int = 0
        /**
         * Delivers whatever charging value the consumer last received from updateState.
         */
        override fun accept(t: BatteryListener) {
            t?.onChargingChanged(charging)
        }
    }

    /** Registers the receiver for battery level updates. */
    internal class BatteryChangedRegistrar : Task {
        val receiver by lazy { BatteryChangedReceiver() }
        private val context get() = AppContextHolder.appContext()

        /**
         * A registration failure is only logged, so execute in the outer object still goes on to
         * the next registrar.
         */
        override fun execute() {
            val filter = IntentFilter()
                .apply {
                    addAction(StringDecoder.levelAction())
                }
            try {
                context.registerReceiver(receiver, filter)
            } catch (e: Exception) {
                getLogger().error(e, StringDecoder.levelReceiverError())
            }
        }

        /** Parses battery intents and updates the cached state. */
        internal class BatteryChangedReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Ignores incomplete broadcasts before reading any extras.
                if (context == null || intent == null || intent.action == null) return
                if (intent.action == StringDecoder.levelAction()) {
                    // A missing level extra reads as 0; a missing status reads as -1, which counts
                    // as not charging.
                    val level = intent.getIntExtra(StringDecoder.levelExtra(), 0)
                    val status = intent.getIntExtra(StringDecoder.statusExtra(), -1)
                    // Both the charging and the full status map to charging flag 1.
                    val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                    // Passes notify as false, so listeners hear charging changes only from the
                    // power-connection receiver.
                    updateState(if (isCharging) 1 else 0, false)
                    // Compact diagnostic line for battery state transitions.
                    getLogger().log(StringDecoder.levelLogPrefix() + " $level" + ByteDecryptor.decode(byteArrayOf(), 56) + isCharging)
                    setLevel(level)
                }
            }
        }
    }

    /** Registers the receiver for charging start/stop events. */
    internal class PowerConnectionRegistrar : Task {
        val receiver by lazy { PowerConnectionReceiver() }
        private val context get() = AppContextHolder.appContext()

        /**
         * One receiver handles both actions, which are told apart in onReceive.
         */
        override fun execute() {
            val filter = IntentFilter()
                .apply {
                    addAction(StringDecoder.chargingOnAction())
                    addAction(StringDecoder.chargingOffAction())
                }
            try {
                context.registerReceiver(receiver, filter)
            } catch (e: Exception) {
                getLogger().error(e, StringDecoder.chargingReceiverError())
            }
        }

        /** Updates the charging state and notifies listeners when charging starts or stops. */
        internal class PowerConnectionReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null) return
                // Actions other than the two registered ones fall through without effect.
                if (intent.action == StringDecoder.chargingOnAction()) {
                    getLogger().log(StringDecoder.chargingOnMessage())
                    // Passes notify as true, so this path both posts to LiveData and notifies
                    // every registered listener.
                    updateState(1, true)
                } else if (intent.action == StringDecoder.chargingOffAction()) {
                    getLogger().log(StringDecoder.chargingOffMessage())
                    updateState(0, true)
                }
            }
        }
    }
}
