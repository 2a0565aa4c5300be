/*
 * Listener contract receiving a boolean enabled state through one method.
 */
package app.listener

/**
 * 开关状态监听器
 */
interface ToggleListener {
    fun onChanged(enabled: Boolean)
}
