/*
 * Shows a popup's scene texts, points a finger guide at the confirm view, and lists up to four
 * records in a four-column grid. onViewReady first binds the popup and then sets up the grid and
 * the click handler. A click on the confirm view tracks an event and reports true through the
 * callback given to newInstance. If the popup is of another type, false is reported at once.
 * notifyResult clears the callback, so it fires at most once. The guide view returned by the
 * helper is kept and detached in onDestroyView.
 */
package app.finger.ui.fingerprint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.event.names.keys.EventKeys
import app.base.ui.fragment.binding.common.BaseBindingFragment
import app.core.model.BiConsumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.list.adapter.AdManager
import app.scenes.popup.databinding.RunMineWatchVideoSelDialogBinding
import app.recharge.popup.task.ApkUselessPopupScenes
import ad.delay.control.PopupScenesViewModel
import app.scenes.popup.guide.finger.feature.main.binder.IntegralClipBinder
import app.scenes.popup.guide.finger.feature.model.OrderDbInfo
import app.scenes.stats.track.Track
import com.tz.scenes.utils.FingerHelper
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

class FingerprintFragment : BaseBindingFragment<RunMineWatchVideoSelDialogBinding>() {

    /**
     * Scoped to the hosting activity, so popupInfo and trackParams are the values shared by that
     * activity's screens.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    /**
     * Maps OrderDbInfo items to IntegralClipBinder. It is built on the first call to showRecords.
     */
    private val adapter by lazy {
        AdManager().apply { register(OrderDbInfo::class, IntegralClipBinder()) }
    }
    /**
     * Built on first use; its two string arguments are decoded at that moment.
     */
    private val fingerHelper by lazy {
        FingerHelper(StringDecoder.decode(byteArrayOf(), 65), ByteDecryptor.decode(byteArrayOf(), 84), true, this)
    }
    /**
     * Holds the view returned by show so onDestroyView can detach it. It stays null if the guide
     * was never shown.
     */
    private var anchorView: View? = null
    /**
     * Set only by newInstance and cleared after the first notifyResult.
     */
    private var resultCallback: BiConsumer<Fragment, Boolean>? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RunMineWatchVideoSelDialogBinding {
        return RunMineWatchVideoSelDialogBinding.inflate(inflater, container, false)
    }

    fun bindFingerprintStatus() {
        // Any other popup type reports false and skips binding, but onViewReady still calls
        // setupRecyclerView afterwards.
        val popup = viewModel.popupInfo as? ApkUselessPopupScenes ?: run {
            notifyResult(false)
            return
        }
        with(binding) {
            showBarNetTitle.text = viewModel.popupInfo.scene.sceneTarget
            showBarNetSubtitle.text = viewModel.popupInfo.scene.uri
            richPushTitle.text = viewModel.popupInfo.scene.duration
            // Show the finger guide on the button once it has been laid out
            if (ViewCompat.isLaidOut(richPushTitle) && !richPushTitle.isLayoutRequested) {
                // Skips the guide when the fragment is not visible at that moment.
                if (isVisible) {
                    anchorView = fingerHelper.show(rootContainer, richPushTitle, offset = 130f)
                }
            } else {
                // Otherwise the listener waits for the next layout pass. It removes itself first,
                // so the guide is added once and not on every relayout.
                richPushTitle.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        if (isVisible) {
                            anchorView = fingerHelper.show(binding.rootContainer, binding.richPushTitle, offset = 130f)
                        }
                    }
                })
            }
            // Null extras leave the grid without an adapter or items.
            popup.extras?.let {
                showRecords(it)
            }
        }
    }

    fun setupRecyclerView() {
        // Four columns, so the at most four records from showRecords fit in one row.
        binding.fingerprintRecords.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.richPushTitle.setOnClickListener {
            // Works on a copy, so the added entry does not change the shared trackParams map.
            val data = viewModel.trackParams.toMutableMap()
            data[ByteDecryptor.decode(byteArrayOf(), 38)] = StringDecoder.decode(byteArrayOf(), 146)
            Track.track(EventKeys.confirmClick(), data)
            notifyResult(true)
        }
    }

    fun showRecords(records: List<OrderDbInfo>) {
        if (binding.fingerprintRecords.adapter == null) {
            binding.fingerprintRecords.adapter = adapter
        }
        // For example, 6 records keep the first 4, while 3 records are all shown. subList is a
        // view over the caller's list.
        val limitedRecords = if (records.size >= 4) records.subList(0, 4) else records
        adapter.setItems(limitedRecords)
        // Refreshes the whole grid, because the item list is replaced wholesale.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the guide along with the view. anchorView may be null if the guide never
        // appeared.
        fingerHelper.removeFromParent(anchorView)
    }

    override fun onViewReady() {
        super.onViewReady()
        bindFingerprintStatus()
        setupRecyclerView()
    }

    fun notifyResult(result: Boolean) {
        resultCallback?.accept(this, result)
        resultCallback = null
    }

    companion object {
        init {
            // Runs once when the class loads, and its result is discarded.
            StringDecoder.decode(byteArrayOf(), 60)
        }

        /**
         * Stores the callback that will receive this fragment and the confirm or reject result.
         */
        fun newInstance(resultCallback: BiConsumer<Fragment, Boolean>): FingerprintFragment {
            return FingerprintFragment().also {
                it.resultCallback = resultCallback
            }
        }
    }
}
