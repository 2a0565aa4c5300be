package app.dialog.callback

import app.proxy.core.timing.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlin.ranges.IntRange as O0oOOOO_2

abstract class AwardRegistrar {
    fun register(entry: WeightedPicker.WeightedEntry<O0oOOOO_2>) {
        // 空实现
    }

    abstract fun getAwardValue(): Float

    abstract fun currentAwardType(): GameAwardType

}
