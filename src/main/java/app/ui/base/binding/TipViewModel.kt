package app.ui.base.binding

import app.model.NamedFlag
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

/**
 * Tip遮罩事件协调器 — 承载提示文字遮罩的显示/隐藏状态
 *
 * 职责：
 * - showingFlag：提示遮罩的显示/隐藏状态
 * - tipEvent：提示事件（标记位 + 提示文字）
 * - host：以当前对象创建的宿主实例（惰性创建）
 */
abstract class TipViewModel : BaseViewModel() {

    /**
     * Tip遮罩显示状态持有者
     *
     * 初始无值。
     */
    val showingFlag = MutableLiveData<Boolean>()

    /**
     * Tip事件携带者
     *
     * 初始无值，通过 NamedFlag 同时携带标记位与提示文字。
     */
    val tipEvent = MutableLiveData<NamedFlag>()

    /**
     * 当前对象对应的宿主实例（惰性创建）
     */
    val host: CoroutineScope by lazy { viewModelScope }

    // --- 遮罩显示/隐藏 ---

    /**
     * 显示Tip提示遮罩并设置提示消息
     *
     * @param text 提示消息
     */
    fun showTip(text: String) {
        tipEvent.postValue(NamedFlag(enabled = true, label = text))
    }

    /**
     * 隐藏Tip提示遮罩，提示消息取默认值
     */
    fun hideTip() {
        tipEvent.postValue(NamedFlag(enabled = false))
    }
}
