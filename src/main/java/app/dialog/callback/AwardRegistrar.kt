/*
 * Base for award sources: subclasses supply the value and type, while register accepts a
 * WeightedPicker entry and does nothing with it.
 */
package app.dialog.callback

import app.proxy.core.timing.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlin.ranges.IntRange

abstract class AwardRegistrar {
    fun register(entry: WeightedPicker.WeightedEntry<IntRange>) {
        // 空实现
    }

    abstract fun getAwardValue(): Float

    abstract fun currentAwardType(): GameAwardType

}
