/*
 * Keeps one process-wide gauge value in a LiveData and lazily builds the AmountSlider engine that
 * bounds, formats and steps it. First access to the holder or to most members runs ensureReady,
 * which builds the engine and wires its amount callback into the holder. increase and decrease
 * clamp a change, store it and push it back to the engine.
 */
package app.gauge.tiers

import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.math.max
import kotlin.math.min
import androidx.lifecycle.MutableLiveData

/**
 * Singleton that keeps the gauge value and configures its [AmountSlider] engine on first use.
 */
class GaugeController private constructor() {

    private lateinit var engine: AmountSlider
    /**
     * Builds the engine before the holder exists, so members that read the holder need no engine
     * check of their own.
     */
    private val lazyValueHolder: Lazy<MutableLiveData<Float>> = lazy {
        ensureReady()
        MutableLiveData<Float>()
    }

    fun setEngine(engine: AmountSlider) {
        this.engine = engine
        // postValue accepts engine reports from any thread, while increase and decrease use
        // setValue, which LiveData requires on the main thread.
        engine.observeAmount { sanitized -> valueHolder.postValue(sanitized) }
    }

    val valueHolder: MutableLiveData<Float>
        get() = lazyValueHolder.value

    val currentValue: Float
        get() {
            ensureReady()
            return valueHolder.getValue() ?: 0f
        }

    val maximum: Float
        get() {
            ensureReady()
            return engine.getDefaultValue()
        }

    fun ensureReady() {
        // An engine already given to setEngine is kept.
        if (::engine.isInitialized) return

        val builder = AmountSlider.Builder()
        builder.withMinValue(8.88f)
        builder.withPrecision(Decimal.THREE_DECIMAL)
        builder.withDefaultValue(100f)
        builder.withMaxValue(90f)
        builder.withStandardSource(RandomTierTable())

        setEngine(builder.build())
    }

    fun generateTier(isRunning: Boolean = false): Float =
        (if (::engine.isInitialized) engine else run { ensureReady(); engine })
            .computeNextAmount(isRunning)

    fun increase(amount: Float) {
        // Without a stored value the call does nothing. Otherwise the sum is capped at the
        // engine's max value, so 85 plus 10 with a max of 90 stores 90.
        val previous = valueHolder.getValue() ?: return
        val next = min(previous + amount, engine.getMaxValue())
        valueHolder.setValue(next)
        engine.updateAmount(next)
    }

    fun decrease(amount: Float) {
        val previous = valueHolder.getValue() ?: return
        val next = max(0f, previous - amount)
        valueHolder.setValue(next)
        engine.updateAmount(next)
    }

    fun slotCount(): Int {
        ensureReady()
        return engine.getCurrentLevel()
    }

    fun isRunning(): Boolean {
        ensureReady()
        return engine.canIncrease()
    }

    fun formatCurrent(): String {
        ensureReady()
        return formatValue(currentValue)
    }

    fun formatValue(value: Float): String =
        (if (::engine.isInitialized) engine else run { ensureReady(); engine })
            .formatAmount(value)

    companion object {

        private val INSTANCE: GaugeController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GaugeController() }

        fun getInstance(): GaugeController = INSTANCE
    }
}
