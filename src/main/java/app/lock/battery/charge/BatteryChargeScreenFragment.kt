package app.lock.battery.charge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.proxy.core.timing.EventDispatcher
import app.callback.ReceiverProvider
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as CodecStringDecoder
import fragment.FragmentNavigator
import app.startup.ResIds
import app.startup.ad.AdManager
import app.files.EventSink
import app.util.text.strings.StringDecoder
import app.util.ui.fragment.AppContextHolder
import app.util.ui.fragment.BaseBindingFragment

class BatteryChargeScreenFragment : BaseBindingFragment<AdManager>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): AdManager {
        return AdManager.inflate(inflater, container, false)
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FragmentNavigator.instance()
            .createFragment(0, ByteDecryptor.decryptBytes(byteArrayOf(), 201))?.let {
                childFragmentManager.beginTransaction()
                    .replace(ResIds.fragmentContainer, it, CodecStringDecoder.decode(byteArrayOf(), 41))
                    .commit()
            }

        binding.backButton.setOnClickListener { requireActivity().finish() }

        binding.closeView.isVisible =
            arguments?.getBoolean(CodecStringDecoder.decode(byteArrayOf(), 45), false)
                ?: false

        binding.chargeButton.setOnClickListener {
            val activity = AppContextHolder.instance().appInstance() as? ReceiverProvider
            activity?.let {
                EventDispatcher.navigate(StringDecoder.navigationTarget())
                val intent = Intent()
                intent.data = Uri.parse(CodecStringDecoder.decode(byteArrayOf(), 187))
                val receiver = it.getReceiver()
                receiver.handleIntent(requireContext(), intent)
                requireActivity().finish()
            }
        }
    }

    override fun onFragmentShown() {
        super.onFragmentShown()
        EventSink.removeEvent(ByteDecryptor.decryptBytes(byteArrayOf(), 55))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            StringDecoder.ensureLoaded()
            CodecStringDecoder.decode(byteArrayOf(), 91)
        }

        fun newInstance(fromBookmark: Boolean): BatteryChargeScreenFragment {
            val args = Bundle()
            args.putBoolean(ByteDecryptor.decryptBytes(byteArrayOf(), 130), fromBookmark)
            val fragment = BatteryChargeScreenFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
