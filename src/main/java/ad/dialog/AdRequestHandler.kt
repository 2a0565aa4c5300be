/*
 * Shows ads as dialog fragments. showRewardVideo builds AdDialogFragment.AdParams from a unit id
 * and a cancel flag, and show creates the fragment with the callback and adds it to the given
 * FragmentManager.
 */
package ad.dialog

import androidx.fragment.app.FragmentManager
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor as TextDecryptor

object AdRequestHandler {
    
    fun showRewardVideo(unitId: String, container: FragmentManager, cancelable: Boolean = true, callback: Consumer<AdResult<AdRequest>>) {
        // cancelable fills both the second and fourth arguments, and the third is fixed to false.
        val params = AdDialogFragment.AdParams(
            unitId,
            cancelable,
            false,
            cancelable
        )
        show(params,container,callback)
    }
    fun show(params: AdDialogFragment.AdParams,container: FragmentManager, callback: Consumer<AdResult<AdRequest>>) {
        val dialog = AdDialogFragment.newInstance(params, callback)
        // The fragment tag ends with params.adId, so dialogs for different ad ids get different
        // tags.
        dialog.show(container, TextDecryptor.decryptString(ByteArray(size = 0), 46) + params.adId)
    }
}
