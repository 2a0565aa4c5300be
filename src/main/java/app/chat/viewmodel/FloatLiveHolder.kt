/*
 * Holds one process-wide Float LiveData that any component can read or replace.
 */
package app.chat.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 全局共享的 Float 数值容器
 */
object FloatLiveHolder {
    var floatLiveData = MutableLiveData<Float>()
}
