/*
 * Bridges splash ad status events to a suspended coroutine. SHOW_SUCCESS and CLICK are reported to
 * Analytics. ERROR or CLOSE resume the continuation with true and end the wait. A null status or
 * any other status is ignored.
 */
package app.splash

import app.core.model.Consumer as AdLoadCallback
import com.core.kit.stat.event.EventNames
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.proxy.core.timing.EventDispatcher.Analytics
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusCallback(private val continuation: Continuation<Boolean>) :
    AdLoadCallback<AdStatus> {
    override fun accept(t: AdStatus?) {
        t?.let {
            when (it) {
                AdStatus.SHOW_SUCCESS -> {
                    // 开屏展示成功
                    Analytics.onEvent(EventNames.splashShow())
                }

                AdStatus.CLICK -> {
                    // 开屏点击
                    Analytics.onEvent(EventNames.splashClick())
                }

                AdStatus.ERROR, AdStatus.CLOSE -> {
                    // Both the failure and the normal close end the wait the same way, with true.
                    continuation.resume(true)
                }

                else -> Unit
            }
        }
    }

}
