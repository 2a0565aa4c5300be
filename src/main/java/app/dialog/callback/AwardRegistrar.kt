package app.dialog.callback

import app.proxy.core.timing.WeightedPicker
import oO0OoOOO.o0000Oo0.O0oOOOO_2

abstract class AwardRegistrar {
    fun register(entry: WeightedPicker.WeightedEntry<O0oOOOO_2>) {
        // 空实现
    }

}
