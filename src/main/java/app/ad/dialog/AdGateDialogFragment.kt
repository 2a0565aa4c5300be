/*
 * Gates the dismissal of a full-screen, transparent dialog behind an ad and holds its result back
 * until the ad is done. When isAdRequired is true, dismissAllowingStateLoss asks AdManager for the
 * ad named by getAdTag and returns at once, while deliverResult parks any result in pendingResult.
 * On a CLOSE or ERROR status the controller posts a step that clears deferResult, hands over the
 * parked result and only then runs the real dismiss. When no ad is required, both calls go
 * straight to the base class.
 */
package app.ad.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import ads.banner.view.AdManager
import app.popup.notify.PopNotifier
import app.ui.base.fragment.dialog.AppDialogFragment
import app.ui.fragment.AdDialogController
import com.vellafen.api.biz.ad.entity.ad.AdStatus

abstract class AdGateDialogFragment<T : Any?> : AppDialogFragment<T>() {

    abstract val isAdRequired: Boolean
    abstract fun getAdTag(): String


    private val lazyPresenter = lazy { AdDialogController(this) }

    /**
     * Holds only the latest parked result, so a second deliverResult before the ad ends overwrites
     * the first.
     */
    private var pendingResult: T? = null



    /**
     * Starts true and is cleared only in the ad callbacks, so every result before the ad finishes
     * is parked and later results pass straight through.
     */
    private var deferResult: Boolean = true

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getDialogWidth(): Int {
        return -1
    }

    override fun getDialogHeight(): Int {
        return -1
    }

    override fun getDialogBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun dismissAllowingStateLoss() {
        if (isAdRequired){
            // Show the ad first; the dialog is dismissed once the ad closes or fails.
            AdManager.loadAd(getAdTag(), childFragmentManager){
                when(it){
                    AdStatus.CLOSE -> {
                        presenter.post {
                            deferResult = false
                            pendingResult?.let(::deliverResult)
                            super.dismissAllowingStateLoss()
                        }

                    }

                    AdStatus.SHOW_SUCCESS -> {
                        PopNotifier.reportPopHide()
                    }
                    AdStatus.ERROR -> {
                        presenter.post {
                            deferResult = false
                            pendingResult?.let(::deliverResult)
                            super.dismissAllowingStateLoss()
                        }
                    }
                    else -> Unit
                }
            }

        }else{
            super.dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.dimAmount = 0.8f
        window?.attributes = layoutParams
    }


    // While an ad is still to be shown, the result is held back until it closes.
    override fun deliverResult(result: T) {
        if (isAdRequired && deferResult) {
            pendingResult = result
        } else {
            super.deliverResult(result)
        }
    }

    private val presenter: AdDialogController by lazyPresenter
}
