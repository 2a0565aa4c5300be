/*
 * Supplies an ad fragment for a flow step and forwards the fragment's status changes to
 * EventDispatcher. createFragment dispatches a request key, then builds an AdFragment that reports
 * back through the shared AdStatusListener object. That object maps show success, click and close
 * each to its own key.
 */
package ad.fragment.factory

import androidx.fragment.app.Fragment
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ad.flow.ui.AdFragment
import app.proxy.core.timing.EventDispatcher
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder as FragmentState
import app.module.ui.FragmentProvider
import app.crypto.codec.ByteDecryptor as EventKeys
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdFragmentFactory : FragmentProvider {

    /**
     * Runs EventKeys.load() when the class is initialized, so keys are loaded before
     * createFragment reads them.
     */
    companion object {
        init {
            EventKeys.load()
        }
    }

    override fun attach(fragmentState: FragmentState) {
        // Collapses the holder's bounds to zero on all four sides and marks it as loading.
        fragmentState.setBounds(0, 0, 0, 0)
        fragmentState.setLoading(true)
    }

    override fun createFragment(config: FlowPathConfig): Fragment {
        EventDispatcher.navigate(EventKeys.requestKey())
        // StringDecoder and EventKeys are aliases of the same ByteDecryptor class.
        return AdFragment.newInstance(StringDecoder.decode(byteArrayOf(), 211), AdStatusListener)
    }

    class Holder

    object AdStatusListener : Consumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            // A null status is ignored, and any status other than the three below reaches the
            // empty else branch and dispatches nothing.
            status?.let {
                when (it) {
                    AdStatus.SHOW_SUCCESS -> {
                        EventDispatcher.navigate(EventKeys.showKey())
                    }
                    AdStatus.CLICK -> {
                        EventDispatcher.navigate(EventKeys.clickKey())
                    }
                    AdStatus.CLOSE -> {
                        EventDispatcher.navigate(EventKeys.closeKey())
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
