/*
 * Supplies one shared no-op callback for store write results, reused through instance.
 */
package app.startup3

import app.data.core.common.store.kv.Entity

/**
 * 写入结果的空回调，不处理返回值。
 */
class ConfigLambda : (Entity) -> Unit {
    override fun invoke(entity: Entity) {
    }

    companion object {
        val instance = ConfigLambda()
    }
}
