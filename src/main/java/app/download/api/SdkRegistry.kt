/*
 * Keeps the registered AppSdk in an atomic reference shared process-wide through this object.
 */
package app.download.api

import java.util.concurrent.atomic.AtomicReference

object SdkRegistry {
    @JvmField
    val sdkRef = AtomicReference<AppSdk?>()

    /**
     * Succeeds only while the reference is still null, so the first registered SDK stays and later
     * calls return false.
     */
    fun register(sdk: AppSdk): Boolean = sdkRef.compareAndSet(null, sdk)
}
