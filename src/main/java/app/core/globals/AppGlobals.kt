/*
 * get always returns the one fixed key constant; nothing here changes.
 */
package app.core.globals

/** 远程参数中机型开关列表（JSON 数组）的键，[app.ads.config.model.ModuleKey] 读取。 */
object AppGlobals {

    private const val KEY_MODULE_KEYS = "module_keys"

    fun get(): String = KEY_MODULE_KEYS
}
