/*
 * init does no setup and returns the same object; read passes keys straight to DepositRegistry.
 */
package app.runtime.log

import com.core.kit.app.base.helper.DepositRegistry

/** Reads the in-process deposit ([DepositRegistry]): the values other pages leave by key. */
object LogConfig {

    fun init(): LogConfig = this

    fun read(key: String): Any? = DepositRegistry.instance.get(key)
}
