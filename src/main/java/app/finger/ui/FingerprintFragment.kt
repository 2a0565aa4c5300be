/*
 * Shows a popup screen whose title, icon, message and buttons come from the popup info held in an
 * activity-scoped view model, and places a finger guide over the primary button. When the base
 * class calls initViews, the views are filled and the buttons are wired. The message is drawn
 * plain, with the battery level appended, or with colored spans, depending on the popup type. Each
 * button reports a result code through the callback given to newInstance, which fires at most
 * once, and sends a click event built from the view model's extras. The finger view is kept so
 * that onDestroyView can detach it.
 */
package app.finger.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ad.delay.control.PopupScenesViewModel
import app.ads.lifecycle.BatteryMonitor
import app.core.model.TriConsumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.finger.databinding.FingerprintBinding
import app.proxy.core.timing.EventDispatcher
import app.common.ui.base.fragment.binding.BaseBindingFragment
import app.crypto.codec.ByteDecryptor as TrackEvents
import com.tz.scenes.utils.FingerHelper

/**
 * A fragment that displays a popup scene.
 *
 * This fragment is responsible for:
 * - Inflating and managing the layout.
 * - Binding data from the popup info to the UI elements.
 * - Handling user interactions (e.g., button clicks).
 * - Reporting the result through a callback.
 */
class FingerprintFragment : BaseBindingFragment<FingerprintBinding>() {

    /**
     * Set only by newInstance and cleared after the first report, so later clicks do not call it
     * again.
     */
    private var callback: TriConsumer<Fragment, Boolean, Int>? = null

    /**
     * This is scoped to the activity, so it shares popupInfo with whatever else uses the same
     * activity. Because it is lazy, requireActivity runs on first use, which needs the fragment to
     * be attached.
     */
    private val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    /**
     * This is created on first use, which is the first show call or onDestroyView. It is given
     * this fragment.
     */
    private val fingerHelper: FingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 243),
            StringDecoder.decode(byteArrayOf(), 2),
            true,
            this
        )
    }

    /**
     * Holds the view returned by fingerHelper.show. It stays null if the guide was never shown,
     * and onDestroyView passes it on either way.
     */
    private var fingerView: View? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FingerprintBinding = FingerprintBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        bindPopupData()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(fingerView)
    }


    /**
     * Wraps the message in a decoded prefix and suffix. Characters 1 to 3 of the prefix get one
     * color. A second color runs from the end of the prefix to one character past the message, so
     * it also covers the first character of the suffix.
     */
    private fun showHighlightedText(originalText: CharSequence) {
        val startTag = StringDecoder.decode(byteArrayOf(), 172)
        val startTagStr = startTag + originalText + ByteDecryptor.decode(byteArrayOf(), 119)
        val ss = SpannableString(startTagStr)
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor(ByteDecryptor.decode(byteArrayOf(), 218))),
            1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor(ByteDecryptor.decode(byteArrayOf(), 45))),
            startTag.length, startTag.length + originalText.length + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.progressText.text = ss
    }

    /**
     * Binds data from the shared [viewModel] to the UI elements.
     */
    private fun bindPopupData() {
        // Type 17 appends the battery percentage and type 23 highlights the message. Any other
        // type shows the message unchanged.
        val iconType = viewModel.popupInfo.popupData.type
        val progressText = viewModel.popupInfo.popupData.message
        if (iconType == 17) {
            showPercent(progressText)
        } else if (iconType == 23) {
            showHighlightedText(progressText)
        } else {
            binding.progressText.text = progressText
        }
        binding.iconImage.setImageResource(viewModel.popupInfo.iconRes)
        binding.titleText.text = viewModel.popupInfo.popupData.title
        binding.primaryButton.text = viewModel.popupInfo.popupData.buttonText
        val secondaryButtonText = viewModel.popupInfo.popupData.secondaryText
        // An empty or null secondary text hides the button with GONE, so it takes no space in the
        // layout.
        if (TextUtils.isEmpty(secondaryButtonText)) {
            binding.secondaryButton.visibility = View.GONE
        } else {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.text = secondaryButtonText
        }
        // Show the finger guide once the primary button has been laid out.
        if (ViewCompat.isLaidOut(binding.primaryButton) && !binding.primaryButton.isLayoutRequested) {
            if (isVisible)
                fingerView = fingerHelper.show(
                    binding.rootLayout,
                    binding.primaryButton,
                    0,
                    0,
                    130f
                )
        } else {
            binding.primaryButton.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first means the guide is shown only for the first
                    // layout change, not on every later relayout.
                    v.removeOnLayoutChangeListener(this)
                    // This skips showing the guide if the fragment is no longer visible by the
                    // time layout happens.
                    if (isVisible) {
                        fingerView = fingerHelper.show(
                            binding.rootLayout, binding.primaryButton, 0, 0, 130f
                        )
                    }
                }
            })
        }
    }

    private fun setupClickListeners() {
        binding.primaryButton.setOnClickListener {
            notifyCallback(1)
            dismissPopupInfo()
            // Works on a copy of the extras, so the added key does not change the map held by the
            // view model.
            val properties = viewModel.getExtras().toMutableMap()
            properties.put(
                StringDecoder.decode(byteArrayOf(), 187),
                StringDecoder.decode(byteArrayOf(), 25)
            )
            EventDispatcher.track(TrackEvents.clickEvent(), properties)
        }

        // Reports code 2. Unlike the primary button, this path does not call dismissPopupInfo.
        binding.secondaryButton.setOnClickListener {
            notifyCallback(2)
            reset()
            val properties = viewModel.getExtras().toMutableMap()
            properties.put(
                ByteDecryptor.decode(byteArrayOf(), 252),
                ByteDecryptor.decode(byteArrayOf(), 212)
            )
            EventDispatcher.track(TrackEvents.clickEvent(), properties)
        }
    }

    private fun reset() {

    }

    private fun dismissPopupInfo() {
        viewModel.popupInfo.dismiss()
    }

    private fun showPercent(msg: CharSequence) {
        val battery = BatteryMonitor.getCurrentState()
        // For example, a message of length 8 and a battery level of 45 gives "…45%". The span then
        // covers indices 8 to 11, so only the number and percent sign are colored.
        val text = msg.toString() + battery.level + '%'
        val spannable: Spannable = SpannableString(text)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 230))
        spannable.setSpan(
            ForegroundColorSpan(color),
            msg.length,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.progressText.text = spannable
    }

    private fun notifyCallback(resultCode: Int) {
        // The fragment passes itself, true, and the result code: 1 for the primary button, 2 for
        // the secondary. Clearing the field afterwards means only the first click from either
        // button is reported.
        callback?.accept(this, true, resultCode)
        callback = null
    }

    companion object {

        /**
         * Creates a new instance of [FingerprintFragment].
         *
         * @param callback The listener to be notified of result codes.
         * @return A new instance of [FingerprintFragment].
         */
        fun newInstance(callback: TriConsumer<Fragment, Boolean, Int>): FingerprintFragment {
            // The callback is set on the field directly, not passed through arguments.
            val fragment = FingerprintFragment()
            fragment.callback = callback
            return fragment
        }
    }
}
