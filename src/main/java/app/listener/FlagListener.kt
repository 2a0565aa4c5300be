/*
 * Callback contract reporting a boolean on/off state through one method.
 */
package app.listener

/**
 * 开关回调接口:回传是否开启
 */
interface FlagListener {
    fun onChanged(enabled: Boolean)
}
