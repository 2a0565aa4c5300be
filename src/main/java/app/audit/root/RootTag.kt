/*
 * Writes debug messages through LogConfig's logger for the tag. instance and logger both return
 * the object itself, and logDebug is the same as log.
 */
package app.audit.root

import app.common.log.LogConfig

/**
 * The tagged logger the config requests write to.
 */
object RootTag {

    val instance: RootTag get() = this

    val logger: RootTag get() = this

    fun log(tag: String, msg: String) {
        LogConfig.forTag(tag).debug(msg)
    }

    fun logDebug(tag: String, msg: String) = log(tag, msg)
}
