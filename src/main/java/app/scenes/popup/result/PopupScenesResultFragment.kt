/*
 * Shows a result popup that reports an event, starts a Lottie animation, fills two texts and
 * dismisses itself after a delay. It reads the event name, delay and texts from a
 * PopupScenesViewModel scoped to the activity, so that state is shared with other fragments of the
 * same activity. Callers create it through newInstance, which stores the dismissal callback that
 * this fragment calls at most once.
 */
package app.scenes.popup.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.model.BiConsumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.files.EventSink
import app.scenes.databinding.PopupScenesResultBinding
import ad.delay.control.PopupScenesViewModel
import app.common.ui.base.fragment.binding.BaseBindingFragment
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider

class PopupScenesResultFragment : BaseBindingFragment<PopupScenesResultBinding>() {
    private var dismissCallback: BiConsumer<Fragment, Boolean>? = null

    /**
     * Scoped to the activity through requireActivity, so the first access must come while the
     * fragment is attached, which is true inside initViews.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PopupScenesResultBinding {
        return PopupScenesResultBinding.inflate(inflater, container, false)
    }

    private fun setupLottieAnimation() {
        val lottieAnimationView: LottieAnimationView = binding.animationView
        lottieAnimationView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 131))
        lottieAnimationView.setAnimation(StringDecoder.decode(byteArrayOf(), 209))
        lottieAnimationView.playAnimation()
    }

    private fun invokeDismissCallback() {
        dismissCallback?.accept(this, true)
        // Clearing the reference turns any later call into a no-op, so the callback never fires
        // twice.
        dismissCallback = null
    }

    private fun initData() {
        EventSink.sendEvent(
            viewModel.popupData.eventName,
            mapOf(ByteDecryptor.decrypt(byteArrayOf(), 36) to ByteDecryptor.decrypt(byteArrayOf(), 155))
        )
        // Dismiss automatically once the configured number of seconds has passed.
        uiScope.launch {
            // A delaySeconds of 3, for example, gives a wait of 3000 ms before dismissal.
            delay(viewModel.popupData.delaySeconds * 1000L)
            invokeDismissCallback()
        }
        setupLottieAnimation()
    }

    private fun bindTexts() {
        val info = viewModel.popupInfo.result
        binding.contentText.setText(info.content)
        binding.noteText.setText(info.note)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        super.initViews()
        // The event and the dismissal timer start before bindTexts sets the texts.
        initData()
        bindTexts()
    }

    companion object {
        // Runs when the class is loaded.
        init {
            // This runs before any instance exists, so onLoad has already run when the instance
            // methods call decrypt and decode.
            ByteDecryptor.onLoad()
        }

        fun newInstance(callback: BiConsumer<Fragment, Boolean>): PopupScenesResultFragment {
            val fragment = PopupScenesResultFragment()
            // The callback is set on the new instance before the caller attaches it.
            fragment.dismissCallback = callback
            return fragment
        }
    }
}
