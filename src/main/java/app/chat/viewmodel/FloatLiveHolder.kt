package app.chat.viewmodel

import androidx.lifecycle.MutableLiveData as oo0oooo

/**
 * 全局共享的 Float 数值容器
 */
object FloatLiveHolder {
    var floatLiveData = oo0oooo<Float>()
}
