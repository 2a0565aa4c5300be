/*
 * Shows an ad full-screen inside a transparent, undimmed dialog and relays the ad's status events
 * to a caller-supplied consumer. newInstance stores the parameters and consumer in fields.
 * onViewCreated then either closes at once (empty id, or a non-skippable ad with none ready) or
 * calls showAd, which asks AdLoader for a placement request bound to the layout's ad container.
 * Results come back through a consumer that forwards each to the callback and reacts to success,
 * click, close and error. The callback field is shared with onDismiss, which reports an ERROR for
 * any dismissal the ad did not end itself; clearing the field stops a second report.
 */
package ad.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.ad.core.AdManager
import app.ad.core.databinding.AdDialogBinding
import app.crash.Logger
import app.crash.WindowHelper
import app.ad.loader.AdLoader
import app.ad.container.ViewGroupContainer
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.ui.banner.LoadingHolder
import app.base.lib.ui.dialog.BaseDialogFragment
import app.base.lib.util.log.format.LogPrefix
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.main.ui.AdHostActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Full-screen dialog that shows an ad and reports its progress through a
 * [Consumer] callback supplied when the dialog is created.
 */
class AdDialogFragment : BaseDialogFragment() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 121)
        }

        /**
         * Params and callback go into fields rather than the arguments bundle, so they live only
         * as long as this instance; onCreate handles an instance recreated without them.
         */
        fun newInstance(params: AdParams, callback: Consumer<AdResult<AdRequest>>): AdDialogFragment =
            AdDialogFragment().also {
                it.params = params
                it.callback = callback
            }
    }

    data class AdParams(val adId: String, val skippable: Boolean, val dismissible: Boolean, val rewarded: Boolean) {
        /**
         * Declared in the body, so title, description and loaded are left out of the data class's
         * equals, hashCode and copy. loaded is set by the success branch and read when the dialog
         * is dismissed.
         */
        var title: String? = null
        var description: String? = null
        var loaded = false
    }

    // ---------------------------------------------------------------------------
    // State
    // ---------------------------------------------------------------------------

    private lateinit var params: AdParams
    /**
     * Nullable so it can be cleared; once it is null, neither the result consumer nor onDismiss
     * reports anything more.
     */
    private var callback: Consumer<AdResult<AdRequest>>? = null
    private lateinit var binding: AdDialogBinding

    // ---------------------------------------------------------------------------
    // BaseDialogFragment overrides
    // ---------------------------------------------------------------------------

    override val bindingVariable: Int
        get() = 49

    override fun getTheme(): Int =
        AdManager.dialogTheme

    override fun getWindowBackground(): Drawable =
        ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!

    override fun getDialogWidth() =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() =
        ViewGroup.LayoutParams.MATCH_PARENT

    // ---------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the params and callback newInstance gave: nothing to show or report to
        if (!::params.isInitialized) dismissAllowingStateLoss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): androidx.databinding.ViewDataBinding {
        val b = AdDialogBinding.inflate(inflater, container, false)
        binding = b
        // The placeholder shows only for rewarded ads, and the SHOW_SUCCESS branch hides it again.
        if (params.rewarded) {
            b.placeholder.visibility = View.VISIBLE
        } else {
            b.placeholder.visibility = View.GONE
        }
        return b
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // Zero dim keeps the screen behind from darkening, matching the transparent window
            // background.
            window.setDimAmount(0f)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog has its own window, so the system bars are hidden on it directly.
        dialog?.window?.let { WindowHelper.hideSystemUi(it) }

        val adId = params.adId
        val skippable = params.skippable
        Logger.logError(
            ByteDecryptor.decode(byteArrayOf(), 27),
            ByteDecryptor.decode(byteArrayOf(), 95) + adId + ByteDecryptor.decode(byteArrayOf(), 182) + skippable
        )

        // For example, adId "x" with skippable false and hasAd false takes the load-and-close
        // path; the same id with skippable true goes to showAd whatever hasAd returns.
        var canShow = true
        if (adId.isEmpty()) {
            Logger.logError(StringDecoder.decode(byteArrayOf(), 91), StringDecoder.decode(byteArrayOf(), 253))
            canShow = false
        } else if (!skippable) {
            if (!AdLoader.Companion.getInstance().hasAd(adId)) {
                // No ad ready yet: request one and close this dialog
                Logger.logError(ByteDecryptor.decode(byteArrayOf(), 174), ByteDecryptor.decode(byteArrayOf(), 53))
                AdLoader.Companion.getInstance().loadAd(adId)
                canShow = false
            }
        }

        if (canShow) {
            showAd(adId)
        } else {
            // Same result code the close button sets; the dismiss then makes onDismiss send the
            // caller an ERROR result, because callback is still set.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    // ---------------------------------------------------------------------------
    // Ad display
    // ---------------------------------------------------------------------------

    private fun showAd(adId: String) {
        val adLoader = AdLoader.Companion.getInstance()
        // The first consumer configures the request before it runs; the second receives every
        // status result for the rest of the dialog's life.
        adLoader.createPlacementRequest(
            adId,
            ViewGroupContainer(binding.adContainer),
            this,
            Consumer<AdRequest> { adRequest ->
                adRequest.setLoadingHolder(LoadingHolder())
                val title = params.title
                val description = params.description
                // Both must be non-empty; for example, title "A" with a null description adds
                // nothing.
                if (!title.isNullOrEmpty() && !description.isNullOrEmpty()) {
                    adRequest.addParam(title, description)
                }
            },
            Consumer<AdResult<AdRequest>> { result ->
                Logger.logError(
                    ByteDecryptor.decode(byteArrayOf(), 120),
                    LogPrefix.build() + ByteDecryptor.decode(byteArrayOf(), 250) + result
                )
                val activity = activity
                // With the host finishing or destroyed, the result is not forwarded. The dismiss
                // instead leads onDismiss to report an ERROR, since callback was not cleared.
                if ((activity != null && activity.isFinishing) || (activity != null && activity.isDestroyed)) {
                    dismissAllowingStateLoss()
                    return@Consumer
                }
                callback?.accept(result)
                when (result.status) {
                    AdStatus.SHOW_SUCCESS -> {
                        binding.placeholder.visibility = View.GONE
                        params.loaded = true
                        // The close button gets its listener only after a successful show, so it
                        // does nothing before then.
                        bindCloseButton()
                    }

                    AdStatus.CLICK -> {
                        if (activity is AdHostActivity) {
                            // After a click, the close control of an AdHostActivity host is turned
                            // off; other hosts are left as they are.
                            activity.setCloseEnabled(false)
                        }
                    }

                    AdStatus.CLOSE, AdStatus.ERROR -> {
                        // Cleared before dismissing so onDismiss does not follow this result with
                        // a second, synthetic ERROR.
                        callback = null
                        dismissAllowingStateLoss()
                    }

                    else -> {
                    }
                }
            }
        )
    }

    private fun bindCloseButton() {
        binding.closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Logger.logError(StringDecoder.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 66))
                // When not dismissible, a click only logs and the dialog stays open.
                if (params.dismissible == true) {
                    setResultCode(-2)
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    // ---------------------------------------------------------------------------
    // Dismiss handling
    // ---------------------------------------------------------------------------

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val cb = callback
        if (cb != null) {
            // The message depends on whether the ad reached SHOW_SUCCESS. For example, closing
            // through the close button after a successful show reports ERROR with the loaded-case
            // message.
            val msg = if (params.loaded == true) StringDecoder.decode(byteArrayOf(), 95) else ByteDecryptor.decode(byteArrayOf(), 222)
            cb.accept(AdResult<AdRequest>(AdRequest(params.adId), AdStatus.ERROR, msg))
        }
        // Cleared after reporting so that a repeated dismiss callback cannot report again.
        callback = null
    }
}
