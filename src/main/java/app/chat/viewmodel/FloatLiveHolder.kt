package app.chat.viewmodel

import o0OoO.oooOoOoO.oo0oooo

/**
 * 全局共享的 Float 数值容器
 */
object FloatLiveHolder {
    var floatLiveData = oo0oooo<Float>()
}
