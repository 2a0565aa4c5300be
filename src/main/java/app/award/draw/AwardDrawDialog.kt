/*
 * Shows a reward dialog for an award whose value comes from the shared GaugeController. Each entry
 * point builds and registers a weighted prize table, sets the award type, then calls drawAward,
 * which picks the dialog from the stored type. setAwardType must run before drawAward, or the
 * previous type decides the dialog. When the dialog's callback fires, the listener gets the same
 * value through onAward.
 */
package app.award.draw

import androidx.fragment.app.FragmentActivity
import app.crypto.codec.ByteDecryptor as StringCipher
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.dialog.callback.AwardCallback
import app.dialog.callback.AwardRegistrar
import app.gauge.tiers.GaugeController
import app.reward.dialog.AdDialogFragment
import app.reward.dialog.AppInitializer
import app.reward.dialog.RewardAdDialog
import app.proxy.core.timing.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference

class AwardDrawDialog : AwardRegistrar() {

    interface PrizeListener : AwardCallback {
        fun onAward(value: Float)
    }

    /**
     * Receives onAward from both dialog callbacks and onAwarded from showAward; when null, nobody
     * is told.
     */
    var listener: PrizeListener? = null
    /**
     * Created on the first drawAward and reused for every later call, so it stays bound to that
     * first activity.
     */
    private var dialogHost: AppInitializer? = null
    private var awardType: GameAwardType = GameAwardType.GOLD

    fun showGoldAward(activity: FragmentActivity) {
        val awardTable = createPrizeTable()
        register(awardTable)

        val value = getAwardValue()
        setAwardType(true)
        drawAward(value, activity)
    }

    fun showAward(activity: FragmentActivity, triggered: Boolean, award: Int) {
        val awardTable = createPrizeTable()
        register(awardTable)

        // An untriggered draw gives 0 and the gift bag; a triggered draw with award 0 still gives
        // 0, but with a gold dialog.
        val value = if (triggered) computeValue(award) else 0f
        setAwardType(triggered)

        // Runs after setAwardType so the listener sees the new type, and before any dialog is
        // shown.
        listener?.onAwarded(value, award, currentAwardType())
        drawAward(value, activity)
    }

    fun computeValue(award: Int): Float {
        // Any award above 0 yields the whole gauge value, so 1 and 500 give the same result.
        return if (award > 0) getAwardValue() else 0f
    }

    override fun getAwardValue(): Float {
        return GaugeController.getInstance().currentValue
    }

    fun setAwardType(short: Boolean) {
        if (short) {
            awardType = GameAwardType.GOLD
        } else {
            awardType = GameAwardType.GIFTBAG
        }
    }

    override fun currentAwardType(): GameAwardType = awardType

    // Weighted value ranges; the picker hands back one of the entries.
    fun createPrizeTable(): WeightedPicker.WeightedEntry<IntRange> {
        val picker = WeightedPicker<IntRange>()

        // Weights total 125, so this range holds 80 of 125.
        picker.add(WeightedPicker.WeightedEntry(IntRange(20, 50)), 80)
        picker.add(WeightedPicker.WeightedEntry(IntRange(30, 70)), 20)
        picker.add(WeightedPicker.WeightedEntry(IntRange(150, 200)), 25)

        return picker.pickEntry()
    }

    fun drawAward(value: Float, activity: FragmentActivity) {
        WeakReference(activity).get()?.let { act ->

            if (dialogHost == null) {
                dialogHost = AppInitializer(act)
            }

            when (currentAwardType()) {

                GameAwardType.GOLD -> {
                    dialogHost?.showDialog(
                        RewardAdDialog.newInstance(value),
                        act.supportFragmentManager,
                        StringDecoder.decode(byteArrayOf(), 3)
                    ) {
                        val v = value
                        listener?.onAward(v)
                    }
                }

                GameAwardType.GIFTBAG -> {
                    dialogHost?.showDialog(
                        AdDialogFragment.newInstance(),
                        act.supportFragmentManager,
                        StringCipher.decode(byteArrayOf(), 82)
                    ) {
                        val v = value
                        listener?.onAward(v)
                    }
                }

                else -> {}
            }
        }
    }

    class Builder {
        /**
         * Each Builder wraps one instance, and build returns that same object on every call.
         */
        private val dialog = AwardDrawDialog()

        fun setListener(listener: PrizeListener): Builder {
            dialog.listener = listener
            return this
        }

        fun build(): AwardDrawDialog = dialog
    }
}
