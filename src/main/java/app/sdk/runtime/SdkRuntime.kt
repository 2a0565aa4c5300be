/*
 * Returns the CoreManager singleton only while isCoreInited() is true, and null otherwise.
 */
package app.sdk.runtime

import core.manager.CoreManager

/**
 * The ad and analytics SDK as it runs: [current] is its core once started, null before.
 */
object SdkRuntime {

    fun current(): CoreManager? = CoreManager.getInstance().takeIf { it.isCoreInited() }
}
