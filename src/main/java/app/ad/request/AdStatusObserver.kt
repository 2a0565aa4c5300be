/*
 * Turns each AdStatus change into one overridable callback per status; every default does nothing,
 * so subclasses override only what they need.
 */
package app.ad.request

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.Observer

open class AdStatusObserver : Observer<AdStatus?> {

    override fun onChanged(status: AdStatus?) {
        // Null values stop here, before checkStatus, so no hook sees them.
        if (status == null) return

        checkStatus(status)

        // Statuses not listed here reach only checkStatus.
        when (status) {
            AdStatus.NORMAL -> onNormal()
            AdStatus.SHOW_SUCCESS -> onShowSuccess()
            AdStatus.CLICK -> onClick()
            AdStatus.REWARD -> onReward()
            AdStatus.CLOSE -> onClose()
            AdStatus.ERROR -> onError()
            else -> Unit
        }
    }

    // Called for every non-null status before the status-specific callback.
    open fun checkStatus(status: AdStatus) {}

    open fun onNormal() {}

    open fun onShowSuccess() {}

    open fun onClick() {}

    open fun onReward() {}

    open fun onClose() {}

    open fun onError() {}
}
