/*
 * Preloads and displays ads by unit id, with loading handled by the AdLoader singleton and display
 * by AdActivity. The id-based and status-only entry points build AdActivity.Params and all reach
 * openAd, which checks ad readiness unless isSecond is set and then starts the activity. Callers
 * that only want an AdStatus are adapted through ForwardingCallback. Every started activity
 * reports back through ClickCallback, which relays each result and, on a click, clears the
 * ad-active flag of an AdHostActivity context.
 */
package ad.dialog

import android.content.Context
import app.base.ui.AdHostActivity
import app.ad.loader.AdLoader
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdLauncher {

    fun preload(unitId: String, callback: Consumer<AdResult<AdRequest>>? = null) {
        val adLoader = AdLoader.getInstance()
        // With a callback, tryLoad is used so the caller can receive the outcome; without one,
        // loadAd is called and nothing is reported here.
        if (callback != null) {
            adLoader.tryLoad(unitId,callback)
        }else{
            adLoader.loadAd(unitId)
        }
    }

    fun isAdReady(unitId: String): Boolean {
        return AdLoader.getInstance().hasAd(unitId)
    }

    fun launchById(
        context: Context,
        unitId: String,
        isSecond: Boolean,
        callback: Consumer<AdStatus>?
    ): Boolean {
        return launch(context, AdActivity.Params(unitId), isSecond, callback)
    }

    fun launch(
        context: Context,
        params: AdActivity.Params,
        isSecond: Boolean,
        callback: Consumer<AdStatus>?
    ): Boolean {
        // The wrapper passes only each result's status to the caller; a null callback still gets a
        // wrapper, which then does nothing.
        return openAd(context, params, isSecond, ForwardingCallback<AdRequest>(callback))
    }

    fun openAdById(
        context: Context,
        unitId: String,
        isSecond: Boolean,
        callback: Consumer<AdResult<AdRequest>>?
    ): Boolean {
        return openAd(context, AdActivity.Params(unitId), isSecond, callback)
    }

    // Unless isSecond is set, reports an error instead of opening when no ad is loaded.
    fun openAd(
        context: Context,
        params: AdActivity.Params,
        isSecond: Boolean,
        callback: Consumer<AdResult<AdRequest>>?
    ): Boolean {
        // For example, with isSecond false and no loaded ad, the callback gets an ERROR result and
        // false is returned; with isSecond true the check is skipped and the activity always
        // starts.
        if (!isSecond && AdLoader.getInstance().hasAd(params.unitId).not()) {
            callback?.accept(
                AdResult(
                    AdRequest(params.unitId),
                    AdStatus.ERROR,
                    ByteDecryptor.decryptString(
                        ByteArray(size = 0),
                        120
                    )
                )
            )
            return false
        }
        AdActivity.startActivity(
            context,
            params,
            ClickCallback(context, callback)
        )
        return true
    }
    fun showAd(context: Context,unitId: String,callback: Consumer<AdStatus>?):Boolean{
        // isSecond is always true here, so the ad opens even when hasAd reports none loaded.
        return launchById(context,unitId,true,callback)
    }

    class ForwardingCallback<T>(
        @JvmField val callback: Consumer<AdStatus>?
    ) : Consumer<AdResult<AdRequest>> {
        override fun accept(result: AdResult<AdRequest>) {
            callback?.accept(result.status)
        }
    }

    class ClickCallback(
        @JvmField val context: Context,
        @JvmField val callback: Consumer<AdResult<AdRequest>>?
    ) : Consumer<AdResult<AdRequest>> {
        override fun accept(result: AdResult<AdRequest>) {
            // The caller sees every status, including CLICK, before the host flag is changed.
            callback?.accept(result)
            when (result.status) {
                AdStatus.CLICK -> {
                    // Contexts that are not an AdHostActivity are left unchanged on a click.
                    if (context is AdHostActivity) {
                        context.setAdActive(false)
                    }
                }
                else -> {}
            }
        }
    }
}
