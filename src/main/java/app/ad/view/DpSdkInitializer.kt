/*
 * Starts the DP content SDK and exposes the outcome as LiveData that pages can observe.
 */
package app.ad.view

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig

/**
 * Starts the ByteDance content (DP) SDK for the news pages, with the settings named by the news
 * config, and publishes whether it is ready.
 */
class DpSdkInitializer private constructor() {

    /**
     * Stays false until the SDK's callback posts its result. postValue lets that callback come
     * from any thread.
     */
    val initResult = MutableLiveData(false)

    fun init(context: Context, title: String?) {
        // Only a successful init stops a repeat. After a failure, or while one is still running, a
        // call starts DPSdk.init again.
        if (initResult.value == true) return
        DPSdk.init(
            context, title.orEmpty(),
            DPSdkConfig.Builder()
                .initListener(object : DPSdkConfig.InitListener {
                    override fun onInitComplete(isSuccess: Boolean) {
                        initResult.postValue(isSuccess)
                    }
                })
                .build()
        )
    }

    /** The address of the content page for [title]. */
    fun resolve(title: String): String = title

    companion object {
        val instance: DpSdkInitializer by lazy { DpSdkInitializer() }
    }
}
