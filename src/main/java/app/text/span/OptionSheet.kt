/*
 * Shows a dialog that cannot be cancelled, with a message whose text is turned into clickable
 * spans by a LinkifiedText view model shared with the host activity. It has confirm and cancel
 * buttons. Each button records an event, sets a result code and dismisses the dialog. Confirming
 * also stores the current time in two stores and calls BrowserFacade.destroy(). createView must
 * build the binding before onActivityCreated rewrites the message text.
 */
package app.text.span

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.lifecycle.tracker.databinding.OptionSheetBinding
import app.storage.SettingsStore
import app.config.resolver.BrowserFacade
import app.proxy.core.timing.EventDispatcher
import app.proxy.core.timing.TimeStore
import app.ui.fragment.BaseDialogFragment
import app.ui.fragment.ScreenMetrics
import kotlin.math.roundToInt

internal class OptionSheet : BaseDialogFragment() {

    /**
     * Assigned in createView; reading it before that throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OptionSheetBinding
    /**
     * Scoped to the activity, so fragments of the same activity share one LinkifiedText. Lazy, so
     * the activity is only required at first use in onActivityCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(LinkifiedText::class.java)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = OptionSheetBinding.inflate(inflater, container, false)

        binding.confirmButton.setOnClickListener {
            EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 148), mapOf(
                StringDecoder.decode(byteArrayOf(), 70) to StringDecoder.decode(byteArrayOf(), 206)
            ))
            // Activity.RESULT_OK is -1.
            setResultCode(Activity.RESULT_OK)
            // Remember when the dialog was confirmed
            val ts = System.currentTimeMillis()
            // The same timestamp goes to both stores so they hold equal values.
            SettingsStore.getInstance().setLongValueSix(ts)
            TimeStore.setLastTime(ts)
            BrowserFacade.destroy()
            // Dismisses even if the activity has already saved its state, instead of throwing.
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 107), mapOf(
                StringDecoder.decode(byteArrayOf(), 118) to ByteDecryptor.decryptBytes(byteArrayOf(), 254)
            ))
            // -2 is distinct from both RESULT_OK (-1) and RESULT_CANCELED (0).
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.messageText.run {
            // Passes the text already set from the layout through buildSpannable and shows the
            // result in its place.
            text = viewModel.buildSpannable(text)
            // Without this movement method, the spans would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 122), mapOf(
            StringDecoder.decode(byteArrayOf(), 73) to ByteDecryptor.decryptBytes(byteArrayOf(), 111)
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do nothing, so the two buttons are the only way to
        // close the dialog.
        isCancelable = false
    }

    override fun getDialogWidth(): Int {
        // For example, a 1080 px wide screen gives 864 px.
        return ( ScreenMetrics.shared.screenWidth * 0.8f).roundToInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * Returns a new sheet with an empty arguments bundle.
         */
        fun createViewModel(): OptionSheet {
            return OptionSheet().apply {
                arguments = Bundle()
            }
        }
    }
}
