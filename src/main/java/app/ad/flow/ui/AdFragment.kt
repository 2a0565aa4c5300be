/*
 * Shows one ad and closes its host when the ad ends. onViewCreated asks AdLoader to load the
 * placement from the arguments into the binding's container, tied to the view lifecycle. Each
 * event is logged and passed to statusCallback, and on CLICK, ERROR or CLOSE the host is closed.
 * newInstance sets the callback on the instance rather than storing it in the Bundle, so a
 * fragment the system recreates falls back to the no-op callback.
 */
package app.ad.flow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.common.log.AppLogger
import app.ad.flow.databinding.AdFragmentBinding
import app.core.model.Consumer
import app.ad.loader.AdLoader
import app.ad.container.ViewGroupContainerFactory
import app.ad.display.AdResult as AdEvent
import app.ad.request.AdRequest as AdData
import app.ui.banner.ToastViewFactory
import app.base.core.stats.event.RouteAnalytics
import app.base.core.lib.page.base.BaseBindingFragment
import app.base.core.ui.page.fragment.FlowHost
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdFragment : BaseBindingFragment<AdFragmentBinding>() {
    private var cache: HashMap<*, *>? = null
    /**
     * Read from the arguments on each access. requireArguments throws if no arguments were set,
     * and a missing key gives an empty string.
     */
    private val placement: String
        get() = requireArguments().getString(KEY_PLACEMENT, "")
    private var statusCallback: Consumer<AdStatus> = NoOpStatusCallback()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AdFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdLoader.getInstance().load(
            placement,
            ViewGroupContainerFactory.create(binding.adContainer),
            viewLifecycleOwner,
            ToastViewFactory(),
            consumer = Consumer<AdEvent<AdData>> { event ->
                AppLogger.ad().debug(StringDecoder.decode(byteArrayOf(), 4) + event)
                // Forwarded before closeHost, so the caller's callback sees CLICK or CLOSE before
                // the host goes away.
                statusCallback.accept(event.status)
                when (event.status) {
                    AdStatus.CLICK -> closeHost()
                    AdStatus.ERROR, AdStatus.CLOSE -> closeHost()
                    else -> {}
                }
            })
    }

    fun closeHost() {
        val host = activity as?
                FlowHost
        // An activity that isn't a FlowHost is finished instead. If the fragment is detached,
        // activity is null and nothing happens.
        host?.close() ?: run { activity?.finish() }
    }

    class NoOpStatusCallback : Consumer<AdStatus> {
        override fun accept(`object`: AdStatus?) {
            // no-op
        }
    }

    override fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {
        private const val KEY_PLACEMENT = "placement"

        init {
            RouteAnalytics.onAdFragmentLoaded()
        }

        fun newInstance(adPosId: String, statusCallback: Consumer<AdStatus>): AdFragment {
            val args = Bundle()
            args.putString(KEY_PLACEMENT, adPosId)
            val fragment = AdFragment()
            fragment.arguments = args
            fragment.statusCallback = statusCallback
            return fragment
        }
    }
}
