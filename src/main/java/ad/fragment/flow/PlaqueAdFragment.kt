/*
 * Shows one ad placement inside a fragment and closes the hosting page when the ad closes, fails,
 * or the user taps the close button. newInstance puts the placement name in the arguments and
 * keeps the observer and flow path in fields. onActivityCreated reads the name, tracks a page
 * event, sizes the root view, and after a delay asks AdLoader to fill the ad container, passing
 * each status to the observer. finishPage is the one exit path shared by the close button and the
 * ERROR and CLOSE statuses.
 */
package ad.fragment.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.container.ViewGroupContainer
import app.ad.loader.AdLoader
import app.ad.request.AdStatusObserver
import app.base.ActivityCleaner
import app.crypto.codec.ByteDecryptor as ByteCipher
import app.crypto.codec.ByteDecryptor
import app.file.open.RouteNavigator
import app.flow.provider.DefaultRouteProvider
import app.navigation.router.setOnThrottledClickFunction
import app.proxy.core.timing.EventDispatcher
import app.runtime.log.LogConfig
import app.startup.binding.PlaqueAdBinding
import app.ui.banner.LoadingHolder
import app.common.ui.base.fragment.binding.BaseBindingFragment
import app.ui.fragment.PageHost
import app.ui.fragment.ScreenMetrics
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.kl.KL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlaqueAdFragment : BaseBindingFragment<PlaqueAdBinding>() {

    /**
     * listener and flowPath are set only by newInstance and are not stored in the arguments
     * Bundle, so after the system recreates the fragment both are null: observer callbacks are
     * skipped and the page event is sent with an empty map.
     */
    private var listener : AdStatusObserver? = null
    /**
     * Passed to finishActivities when the page ends; it is true only when the LogConfig value is a
     * Boolean true, so a missing or non-Boolean value gives false.
     */
    private var showAgain = false
    private var flowPath : FlowPath? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PlaqueAdBinding {
        return PlaqueAdBinding.inflate(inflater, container, false)
    }

    private fun bindCloseButton() {
        binding.closeButton.setOnThrottledClickFunction { finishPage() }
    }

    /**
     * Closes through the host's closePage when the activity is a PageHost, otherwise finishes the
     * activity. Activities are then cleared unless the navigated KL exists and reports isEnabled
     * false; a null result counts as enabled because null != false.
     */
    private fun finishPage() {
        val host = activity as? PageHost
        host?.closePage()
        if (host == null) {
            activity?.finish()
        }
        if (RouteNavigator.navigate<KL>(ByteDecryptor.decrypt(byteArrayOf(), 46))?.isEnabled != false) {
            ActivityCleaner.instance.finishActivities(showAgain)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no placement name there is nothing to load, so the page closes and all later setup,
        // including the close button, is skipped.
        val placementName = arguments?.getString(ARG_KEY) ?: run {
            finishPage()
            return
        }
        LogConfig.init()
        showAgain = LogConfig.init().read(ByteCipher.decrypt(byteArrayOf(), 123)) as? Boolean == true
        EventDispatcher.track(
            StringDecoder.pageEvent(),
            flowPath?.param ?: emptyMap()
        )

        // 根布局宽度撑满屏幕
        val params = binding.root.layoutParams
        if (params != null) {
            params.width = ScreenMetrics.screenWidth
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams = params
            binding.root.requestLayout()
        }

        uiScope.launch(Dispatchers.Main) {
            // The load starts one second after setup; the close button is already bound during
            // this wait.
            delay(1000)
            AdLoader.getInstance().load(
                placementName,
                ViewGroupContainer(binding.adContainer),
                viewLifecycleOwner,
                LoadingHolder()
            ) {
                DefaultRouteProvider.logger.log("${TAG} ${StringDecoder.statusLabel()}${it}")
                // Only these four statuses act; any other status is logged and ignored. ERROR and
                // CLOSE notify the observer first and then finish the page.
                when (it.status) {
                    AdStatus.SHOW_SUCCESS -> {
                        DefaultRouteProvider.logger.log("${TAG} ${StringDecoder.showLabel()} ")
                        listener?.onShowSuccess()
                    }

                    AdStatus.CLICK -> {
                        DefaultRouteProvider.logger.log("${TAG} ${StringDecoder.clickLabel()} ")
                        listener?.onClick()
                    }

                    AdStatus.ERROR -> {
                        DefaultRouteProvider.logger.log("${TAG}${ByteDecryptor.decrypt(byteArrayOf(), 89)}${StringDecoder.errorLabel()} ")
                        listener?.onError()
                        finishPage()
                    }

                    AdStatus.CLOSE -> {
                        DefaultRouteProvider.logger.log("${TAG} ${StringDecoder.closeLabel()} ")
                        listener?.onClose()
                        finishPage()
                    }

                    else -> {}
                }
            }
        }

        bindCloseButton()
    }

    companion object {
        val TAG = StringDecoder.logTag()
        val ARG_KEY = StringDecoder.argKey()
        /**
         * Use this instead of the constructor, since the placement name must be in the arguments
         * for onActivityCreated to proceed.
         */
        fun newInstance(placementName : String, flowPath : FlowPath, listener : AdStatusObserver?)
        = PlaqueAdFragment().apply {
            arguments = Bundle().apply { putString(ARG_KEY, placementName) }
            this.listener = listener
            this.flowPath = flowPath
        }
    }
}
