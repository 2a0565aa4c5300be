/*
 * Builds a plaque ad fragment for a flow step, but only when the ad named by the route is already
 * available. createFragment resolves the name and asks canShowAd, which reports the availability
 * check. It then either returns PlaqueAdFragment or starts a load and throws AdsException.
 * AdFragmentCallback then sends an event under the config's label for each click, show success and
 * close.
 */
package ad.fragment.flow

import androidx.fragment.app.Fragment
import app.ad.loader.AdLoader
import app.ad.request.AdStatusObserver
import app.ad.loader.RequestBuilder
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.settings.EventReporter
import app.files.EventSink
import app.video.player.NameMap
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder as FragmentState
import app.module.ui.FragmentProvider
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException

class AdPageProvider : FragmentProvider {
    override fun attach(fragmentState: FragmentState) {
        fragmentState.enabled = true
        fragmentState.visible = false
        fragmentState.setLoading(true)
    }

    /**
     * Queries AdLoader for a ready ad and reports the result with the flow key, ad name and
     * descriptor type, then returns that same boolean.
     */
    fun canShowAd(adName: String, flowPath: FlowPath): Boolean {
        val canShow = AdLoader.getInstance().hasAd(adName)
        val flowKey = flowPath.flowKey
        val entry = RequestBuilder.getInstance().findAdDescriptor(adName)
        // Falls back to a decoded default type when RequestBuilder has no descriptor for this
        // name.
        val type = entry?.type ?: StringDecoder.decode(byteArrayOf(), 36)
        // Picks one of two decoded status values, depending on whether the ad is available.
        val status = if (canShow) StringDecoder.decode(byteArrayOf(), 11) else StringDecoder.decode(byteArrayOf(), 244)
        EventReporter.report(flowKey, status, adName, type, ByteDecryptor.decryptBytes(byteArrayOf(), 198))
        return canShow
    }

    override fun createFragment(config: FlowPathConfig): Fragment {
        val flowPath = config.toFlowPath()
        val adName = NameMap.resolve(config.route.nameValue)
        if (!canShowAd(adName, flowPath)) {
            // Starts a load so that a later request may find the ad ready, then aborts this
            // creation with code 211.
            AdLoader.getInstance().loadAd(adName)
            throw AdsException(211, adName + ByteDecryptor.decryptBytes(byteArrayOf(), 128))
        }
        return PlaqueAdFragment.newInstance(adName, flowPath, AdFragmentCallback(config))
    }

    class AdFragmentCallback(private val config: FlowPathConfig) : AdStatusObserver() {
        /**
         * Only delegates to the base observer, so no event is sent on error.
         */
        override fun onError() {
            super.onError()
        }

        override fun onClick() {
            super.onClick()
            // Each callback calls super first, then sends a one-entry map of decoded values under
            // the config's label.
            EventSink.sendEvent(config.label, mapOf(StringDecoder.decode(byteArrayOf(), 58) to ByteDecryptor.decryptBytes(byteArrayOf(), 117)))
        }

        override fun onShowSuccess() {
            super.onShowSuccess()
            EventSink.sendEvent(config.label, mapOf(ByteDecryptor.decryptBytes(byteArrayOf(), 174) to ByteDecryptor.decryptBytes(byteArrayOf(), 85)))
        }

        override fun onClose() {
            super.onClose()
            EventSink.sendEvent(config.label, mapOf(StringDecoder.decode(byteArrayOf(), 238) to StringDecoder.decode(byteArrayOf(), 187)))
        }
    }
}
