/*
 * Shows a popup whose icon, title, description and action button text come from a
 * PopupScenesViewModel shared at activity scope, and places a finger hint over the button once
 * that button has been laid out. Dismissal is reported through a callback, either when the button
 * is clicked (after an event is sent) or when a timer started in initViews runs out. notifyDismiss
 * drops the callback after its first call, so only the earlier of the two reaches the caller.
 */
package popup.scenes.pre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.ui.base.fragment.binding.BaseBindingFragment
import app.core.model.BiConsumer
import app.crypto.codec.ByteDecryptor as StringCipher
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.files.EventSink
import app.scenes.main.databinding.PopupScenesPreBinding
import ad.delay.control.PopupScenesViewModel
import com.tz.scenes.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PopupScenesPreFragment : BaseBindingFragment<PopupScenesPreBinding>() {
    /**
     * Scoped to the activity, so every fragment in that activity reads the same popup data;
     * requireActivity throws if this is first read before the fragment is attached.
     */
    private val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity())[PopupScenesViewModel::class.java]
    }
    /**
     * Set only by newInstance and not saved with fragment state, so a recreated instance reports
     * no dismissal.
     */
    private var dismissCallback: BiConsumer<Fragment, Boolean>? = null
    private val fingerHelper: FingerHelper by lazy {
        FingerHelper(
            StringCipher.decode(byteArrayOf(), 187),
            StringCipher.decode(byteArrayOf(), 242),
            true,
            this
        )
    }
    private var anchorView: View? = null

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 231)
        }

        fun newInstance(dismissCallback: BiConsumer<Fragment, Boolean>): PopupScenesPreFragment {
            return PopupScenesPreFragment().apply {
                this.dismissCallback = dismissCallback
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): PopupScenesPreBinding {
        return PopupScenesPreBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        super.initViews()
        bindViews()
        bindClickListener()
        // Dismiss automatically once the configured delay (in seconds) has passed
        uiScope.launch {
            // The delay is in milliseconds, for example 3 seconds becomes 3000 ms.
            delay(viewModel.popupData.delaySeconds * 1000L)
            notifyDismiss(viewModel.popupInfo.content.dismissOnAction)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // anchorView is still null here if the hint was never shown because the fragment was not
        // visible.
        fingerHelper.removeFromParent(anchorView)
    }

    private fun bindClickListener() {
        binding.actionButton.setOnClickListener {
            EventSink.sendEvent(
                viewModel.popupData.eventName,
                mapOf(StringDecoder.decode(byteArrayOf(), 162) to StringDecoder.decode(byteArrayOf(), 16))
            )
            notifyDismiss(viewModel.popupInfo.content.dismissOnAction)
        }
    }

    private fun bindViews() {
        binding.imageView.setImageResource(viewModel.popupInfo.iconRes)
        binding.titleView.text = viewModel.popupInfo.content.title
        binding.descView.text = viewModel.popupInfo.content.description
        binding.actionButton.text = viewModel.popupInfo.content.buttonText
        // The hint needs the button's final position. If layout is already done it is shown now,
        // otherwise it waits for the next layout pass.
        if (binding.actionButton.isLaidOut && !binding.actionButton.isLayoutRequested) {
            if (isVisible) {
                anchorView = fingerHelper.show(
                    binding.rootLayout,
                    binding.actionButton,
                    sizeInDp = 130f
                )
            }
        } else {
            binding.actionButton.doOnNextLayout {
                // The callback may run after the fragment has been hidden, so visibility is
                // checked again at that point.
                if (isVisible) {
                    anchorView = fingerHelper.show(
                        binding.rootLayout,
                        binding.actionButton,
                        sizeInDp = 130f
                    )
                }
            }
        }
    }

    fun notifyDismiss(shouldDismiss: Boolean) {
        // The callback is cleared after this call, so a later call, such as the timer firing after
        // a click, does nothing.
        dismissCallback?.accept(this, shouldDismiss)
        dismissCallback = null
    }
}
