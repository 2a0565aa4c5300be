/*
 * Holds an amount that grows toward a ceiling in random, tier-based steps and stores its state as
 * JSON. The Builder sets the limits, the precision and two tier tables, and build starts an
 * asynchronous load of the stored record. computeNextAmount picks a table by the current game
 * model, rolls a tier, draws a random step scaled by decimalScale and clamps it with clampToLimit.
 * updateAmount caps the value and writes it to the store, while observeAmount returns the
 * in-memory amount or reads the record back to restore amount, scale, min and max. Store results
 * are handled on the Android main thread, and their subscriptions are kept in one
 * CompositeDisposable.
 */
package app.gauge.tiers

import app.ui.fragment.AppHolder
import app.common.log.LogConfig
import app.common.store.AdCallback
import app.ui.support.FormatUtils
import app.lottie.overlay.ModelManager
import app.logging.SettingsStore
import app.cache.json.JsonStore
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import com.mc.cpyr.lib_common.utils.Model
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.random.Random
import lib.observable.ObservableValue

/**
 * Amount holder with persistence and tiered increments.
 *
 * Manages the current amount, persistence via [TierRecord], tier-aware increment
 * logic, and an observable amount value for UI updates.
 */
class AmountSlider : AmountSource {

    /**
     * Zero means "not loaded yet" to observeAmount, which then reads the stored record instead of
     * returning this value.
     */
    private var currentAmount: Float = 0f
    private var defaultValue: Float = 0f
    private var maxValue: Float = 100f
    private var minValue: Float = 100f
    /**
     * Divisor that turns integer tier draws into fractional amounts; 1000 matches THREE_DECIMAL,
     * so a draw of 250 becomes 0.25.
     */
    private var decimalScale: Float = 1000f
    /**
     * Its unit is used both to format the amount and as the number saved in each record, which
     * observeAmount matches back to a Decimal.
     */
    private var precision: Decimal = Decimal.THREE_DECIMAL

    /**
     * When this is null, the let blocks in updateAmount and observeAmount skip all store work.
     */
    private var subscriptions: CompositeDisposable? = CompositeDisposable()
    private val valueSubject: ObservableValue<Float> = ObservableValue()
    private val gson: Gson = AppHolder.getInstance().gson

    /**
     * Assigned only by selectSource; standardSource and customSource come from the Builder.
     */
    private var activeSource: TierTable? = null
    private var standardSource: TierTable? = null
    private var customSource: TierTable? = null

    /**
     * Maps each Decimal to a power of ten; the when covers every enum value.
     */
    fun setScale(decimal: Decimal) {
        decimalScale = when (decimal) {
            Decimal.NONE_DECIMAL -> 1f
            Decimal.ONE_DECIMAL -> 10f
            Decimal.TWO_DECIMAL -> 100f
            Decimal.THREE_DECIMAL -> 1000f
        }
    }

    fun formatAmount(f: Float): String = FormatUtils.formatNumber(f, precision.unit)

    /**
     * A model not listed here leaves the previous table active, so the result can be null until a
     * listed model has been seen.
     */
    fun selectSource(): TierTable? {
        when (ModelManager.getModel()) {
            Model.CORNUCOPIA, Model.LOTTERY, Model.PHRASE, Model.MINE, Model.SCRATCH -> activeSource = standardSource
            Model.CUSTOM -> activeSource = customSource
            else -> {}
        }
        return activeSource
    }

    /**
     * True only while there is strictly positive room left below maxValue.
     */
    fun canIncrease(): Boolean = maxValue - currentAmount > 0f

    /**
     * Returns 0 when no table is selected; z decides whether the draw is multiplied by the rolled
     * tier.
     */
    fun computeNextAmount(z: Boolean): Float {
        val source = selectSource()
        if (source != null) {
            val src = selectSource()
            // The tier falls back to 1 when no table is available.
            val i = src?.rollTier(currentAmount) ?: 1
            val p: Float
            if (source.ranges().isNotEmpty()) {
                // The index is capped at the last range, so amounts beyond the top tier keep
                // drawing from the highest range.
                var index = source.tierIndex(currentAmount)
                if (index > source.ranges().size - 1) {
                    index = source.ranges().size - 1
                }
                // Example with decimalScale 1000, a draw of 250 and tier 3: z true gives 0.75, z
                // false gives 0.25.
                p = if (z) {
                    (source.ranges()[index].random(Random) * i) / decimalScale
                } else {
                    source.ranges()[index].random(Random) / decimalScale
                }
            } else {
                // An empty range list is logged as an error and falls back to one smallest unit.
                obtainView().error(
                    AmountSlider::class.java.simpleName + StringDecoder.decryptBytes(
                        byteArrayOf(), 125,
                    ),
                )
                // With THREE_DECIMAL this is 0.001.
                p = (1 / decimalScale)
            }
            // The step is never larger than the room left below maxValue.
            val amount = clampToLimit(p)
            obtainView().debug(
                ByteDecryptor.decryptBytes(
                    byteArrayOf(),
                    1,
                ) + amount,
            )
            return amount
        }
        return 0f
    }

    /**
     * Uses the same tier roll as computeNextAmount and returns level 1 when no table is selected.
     */
    fun getCurrentLevel(): Int {
        val src = selectSource()
        return src?.rollTier(currentAmount) ?: 1
    }

    /**
     * Example with max 100, current 99.5 and f 0.75: diff is 0.5 and diff - f is negative, so 0.5
     * is returned; once current reaches max, 0 is returned.
     */
    fun clampToLimit(f: Float): Float {
        val diff = maxValue - currentAmount
        return when {
            diff - f > 0f -> f
            diff > 0f -> diff
            else -> 0f
        }
    }

    /**
     * Builds a logger on each call rather than keeping one.
     */
    fun obtainView(): LogConfig.Logger = LogConfig.logger(
        StringDecoder.decryptBytes(
            byteArrayOf(),
            48,
        ),
    )

    /**
     * Changes only the ceiling; currentAmount is not re-clamped here.
     */
    fun setMaxValue(f: Float) { maxValue = f }

    /** Updates the current amount, capped at the maximum, and persists the new state. */
    override fun updateAmount(f: Float) {
        // Only the upper bound is applied; any value at or above maxValue becomes maxValue.
        val clamped = if (f >= maxValue) maxValue else f
        currentAmount = clamped

        val formatted = formatAmount(clamped)
        // observeAmount reads the amount back from content, the min from title, the max from
        // subtitle and the unit from number.
        val record = TierRecord(
            minValue.toString(),
            maxValue.toString(),
            formatted,
            precision.unit,
        )
        val json = gson.toJson(record)

        subscriptions?.let { subs ->
            val service = AdCallback.createStore()
            val key = StringDecoder.decryptBytes(
                byteArrayOf(),
                167,
            )
            // The write is asynchronous and currentAmount is already updated; success sets a flag
            // in SettingsStore and logs the JSON, failure is only logged.
            subs.add(
                service.put(key, json)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            SettingsStore.instance.putBoolean(true)
                            obtainView().debug(
                                ByteDecryptor.decryptBytes(
                                    byteArrayOf(),
                                    241,
                                ) + json,
                            )
                        },
                        { e: Throwable -> obtainView().error(
                            ByteDecryptor.decryptBytes(
                                byteArrayOf(),
                                252,
                            ) + e.message,
                        ) },
                    ),
            )
        }
    }

    fun getMaxValue(): Float = maxValue

    fun getMinValue(): Float = minValue

    fun getDefaultValue(): Float = defaultValue

    /** Delivers the current amount, loading the persisted state first while none is set. */
    override fun observeAmount(callback: (Float) -> Unit) {
        // A non-zero amount is returned at once without touching the store.
        if (currentAmount != 0f) {
            callback(currentAmount)
            return
        }
        subscriptions?.let { subs ->
            val obs = JsonStore.loadObject<TierRecord>(
                StringDecoder.decryptBytes(
                    byteArrayOf(),
                    206,
                ),
                TierRecord::class.java,
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { json: TierRecord? ->
                    if (json != null) {
                        // A missing or unparsable content falls back to defaultValue; each field
                        // is parsed on its own, so one bad field does not discard the others.
                        val parsedAmount: Float = try {
                            val s = json.content
                            s?.toFloat() ?: defaultValue
                        } catch (e: Exception) {
                            obtainView().debug(
                                ByteDecryptor.decryptBytes(
                                    byteArrayOf(),
                                    181,
                                ) + e.message,
                            )
                            defaultValue
                        }
                        currentAmount = parsedAmount

                        // An unknown unit falls back to THREE_DECIMAL; only decimalScale changes
                        // here, not precision.
                        val matchedDecimal = Decimal.values().find { it.unit == json.number } ?: Decimal.THREE_DECIMAL
                        setScale(matchedDecimal)

                        val parsedMin: Float = try {
                            val s = json.title
                            s?.toFloat() ?: getMinValue()
                        } catch (e: Exception) {
                            obtainView().debug(
                                ByteDecryptor.decryptBytes(
                                    byteArrayOf(),
                                    73,
                                ) + e.message,
                            )
                            getMinValue()
                        }
                        minValue = parsedMin

                        val parsedMax: Float = try {
                            val s = json.subtitle
                            s?.toFloat() ?: getMaxValue()
                        } catch (e: Exception) {
                            obtainView().debug(
                                StringDecoder.decryptBytes(
                                    byteArrayOf(),
                                    91,
                                ) + e.message,
                            )
                            getMaxValue()
                        }
                        setMaxValue(parsedMax)
                        // Only this branch pushes the amount into valueSubject; the null-record
                        // and error paths set currentAmount without it.
                        valueSubject.setValue(currentAmount)

                        obtainView().debug(
                            StringDecoder.decryptBytes(
                                byteArrayOf(),
                                55,
                            ) + currentAmount,
                        )
                        callback(currentAmount)
                    } else {
                        // With no stored record, the amount starts at defaultValue.
                        currentAmount = defaultValue
                        callback(defaultValue)
                    }
                },
                { e: Throwable ->
                    obtainView().error(
                        ByteDecryptor.decryptBytes(
                            byteArrayOf(),
                            130,
                        ) + e.message,
                    )
                    // A failed load also resets the amount to defaultValue.
                    currentAmount = defaultValue
                    callback(defaultValue)
                },
            )
            subs.add(obs)
        }
    }

    /** Fluent builder for [AmountSlider] configuration. */
    class Builder {
        /**
         * Every setter writes straight into this one instance, which build returns.
         */
        private val amountSlider = AmountSlider()

        fun withMaxValue(f: Float): Builder { amountSlider.setMaxValue(f); return this }
        fun withMinValue(f: Float): Builder { amountSlider.minValue = f; return this }
        fun withCustomSource(source: TierTable): Builder { amountSlider.customSource = source; return this }
        fun withDefaultValue(f: Float): Builder { amountSlider.defaultValue = f; return this }
        /**
         * Setting scale and precision together keeps step scaling and formatting on the same
         * decimal count.
         */
        fun withPrecision(decimal: Decimal): Builder {
            amountSlider.setScale(decimal)
            amountSlider.precision = decimal
            return this
        }
        fun withStandardSource(source: TierTable): Builder { amountSlider.standardSource = source; return this }
        fun build(): AmountSlider {
            // Starts the load with a no-op callback; right after build returns, the amount may
            // still be zero until the store answers.
            amountSlider.observeAmount(IgnoreFloatAction)
            return amountSlider
        }

        private object IgnoreFloatAction : (Float) -> Unit {
            override fun invoke(p1: Float) {}
        }
    }

    companion object {
        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 25)
        }
    }
}
