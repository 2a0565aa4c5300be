/*
 * Keeps one process-wide SdkHolder, created lazily by createImpl or createFlags, which serves an
 * AppSdk passed to setImpl or, failing that, a lazily built AppInfoImpl.
 */
package app.sdk.holder

import app.sdk.holder.impl.AppInfoImpl

class SdkHolder {
    private var impl: AppSdk? = null

    fun setImpl(impl: AppSdk) {
        this.impl = impl
    }

    // Falls back to the built-in implementation when none has been set.
    fun getImpl(): AppSdk {
        return impl ?: getDefaultImpl()
    }

    fun getDefaultImpl(): AppSdk {
        return consentFlag.value
    }

    companion object {
        private val instance: Lazy<SdkHolder> = lazy { SdkHolder() }

        fun createFlags(): SdkHolder{
            return createImpl()
        }

        fun createImpl(): SdkHolder{
            return  instance.value
        }
    }

    /**
     * Built at most once, on the first getDefaultImpl call, and kept after any later setImpl.
     */
    val consentFlag: Lazy<AppSdk> = lazy {
        AppInfoImpl()
    }
}
