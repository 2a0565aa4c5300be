/*
 * Shows a charging lock screen bound to a LockViewModel shared at activity scope. Once the
 * activity is created, it binds the view model, starts a timed refresher on the title, places a
 * navigator-created child fragment in a container and observes battery state to fill in the charge
 * range and icon. A charge button toggles a popup menu whose action text leads to an exit dialog.
 * Confirming that dialog hides the banner, opens a tagged fragment and finishes the host activity
 * without a transition. Events are logged along the way through routes from DefaultRouteProvider.
 */
package app.lock.battery.charge

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch
import app.crypto.codec.ByteDecryptor as EventKeys
import com.core.kit.app.base.page.BaseActivity
import app.common.ui.base.fragment.binding.BaseBindingFragment
import app.common.base.ui.fragment.binding.ext.FragmentOpener
import app.common.battery.data.model.BatteryIcons
import app.common.battery.data.model.BatteryState
import app.common.battery.data.repository.BatteryRepository
import app.clock.widget.LockViewModel
import app.flow.provider.DefaultRouteProvider
import app.core.scenes.AdManager
import app.startup.LayoutId
import app.startup.ResIds
import app.core.scenes.databinding.ChargeScreenBinding
import app.core.scenes.impl.ui.lock.charge.popup.PopupMenu
import app.core.scenes.impl.ui.lock.scene.banner.BannerFragment
import app.lifecycle.observer.OwnerLifecycle
import app.lifecycle.observer.addObscureDefaultObserver
import fragment.FragmentNavigator
import app.time.refresh.TimedRefresher
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.files.EventSink

class BatteryChargeScreenFragment : BaseBindingFragment<ChargeScreenBinding>() {
    /**
     * Scoped to the activity, so every fragment of the same activity gets the same instance. First
     * access must happen while the fragment is attached, or requireActivity throws.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(LockViewModel::class.java) }

    companion object {
        /**
         * Runs once when the class is first loaded, before either factory builds an instance.
         */
        init {
            EventKeys.ensureInitialized()
        }

        fun newInstance(): BatteryChargeScreenFragment {
            return BatteryChargeScreenFragment()
        }

        fun newInstance(fromBookmark: Boolean): BatteryChargeScreenFragment {
            val args = Bundle()
            args.putBoolean(ByteDecryptor.decryptBytes(byteArrayOf(), 130), fromBookmark)
            val fragment = BatteryChargeScreenFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun onReady() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChargeScreenBinding {
        return ChargeScreenBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)
        val chargeButton = binding.chargeButton
        // post defers the popup setup to a later pass of the UI message queue, after the button
        // has been attached and laid out.
        chargeButton.post { setupChargeButton(chargeButton) }
        binding.setViewModel(viewModel)
        uiScope.launch {
            viewModel.updateTimes()
        }
        DefaultRouteProvider.createRoute().logEvent(EventKeys.decodeText221())
        onReady()
        // Ticks every 2800 ms. It is rebound to titleText on each start of the view lifecycle but
        // stopped only when that lifecycle is destroyed.
        val refresher = TimedRefresher().apply { setInterval(2800L) }
        viewLifecycleOwner.lifecycle.addObscureDefaultObserver(object : OwnerLifecycle {
            override fun onStart(owner: LifecycleOwner) { refresher.bindTo(binding.titleText) }
            override fun onDestroy(owner: LifecycleOwner) { refresher.stop() }
        })
        // createFragment may return null, in which case the container is left empty.
        val fragment = FragmentNavigator.instance.createFragment(
            0, ByteDecryptor.decryptBytes(byteArrayOf(), 61)
        )
        if (fragment != null) {
            // Puts the created fragment into the container through a child transaction
            childFragmentManager.beginTransaction()
                .replace(ResIds.containerId, fragment, StringDecoder.decode(byteArrayOf(), 155))
                .commit()
        }
        // Called last, after the binding and the view model are set up, since its callbacks write
        // into the binding.
        observeBattery()
    }

    private fun showExitDialog() {
        val builder = AlertDialog.Builder(requireContext(), AdManager.dialogTheme)
        builder.setTitle(ByteDecryptor.decryptBytes(byteArrayOf(), 133))
        builder.setMessage(ByteDecryptor.decryptBytes(byteArrayOf(), 14))
        builder.setPositiveButton(ByteDecryptor.decryptBytes(byteArrayOf(), 91)) { _, _ ->
            BannerFragment.setBannerVisible(false)
            FragmentOpener.openFragmentWithTag(this, StringDecoder.decode(byteArrayOf(), 25))
            // Only a BaseActivity host is finished; any other host is left open.
            val activity = activity as? BaseActivity
            activity?.let {
                it.finish()
                // Zero enter and exit animations make the activity close without a visible
                // transition.
                it.overridePendingTransition(0, 0)
            }
        }
        builder.setNegativeButton(ByteDecryptor.decryptBytes(byteArrayOf(), 231)) { _, _ -> }
        val dialog = builder.create()
        dialog.show()
        // -1 and -2 are the positive and negative button ids. The buttons exist only after show(),
        // so the colors must be set after that call.
        dialog.getButton(-1).setTextColor(Color.BLACK)
        dialog.getButton(-2).setTextColor(Color.BLACK)
    }

    private fun setupChargeButton(button: ImageView) {
        // Returns early if the fragment was detached before the posted setup ran, since
        // requireContext would throw.
        context ?: return
        val popup = PopupMenu.create().apply {
            setFocusable(false)
            setStyle(requireContext(), LayoutId.popupStyleId)
            setOutsideTouchable(true)
            setOnBindListener(object : PopupMenu.Binder {
                override fun onBind(view: View, popupMenu: PopupMenu) {
                    (view.findViewById<View>(ResIds.actionText) as TextView).apply {
                        text = StringDecoder.decode(byteArrayOf(), 20)
                        setOnClickListener {
                            DefaultRouteProvider.createRoute().logEvent(EventKeys.decodeText260())
                            popupMenu.dismiss()
                            showExitDialog()
                        }
                    }
                }
            })
            setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    DefaultRouteProvider.createRoute().logEvent(EventKeys.decodeText280())
                    // Re-enabling after 200 ms rather than at once leaves a short window after
                    // closing in which the button ignores clicks.
                    button.postDelayed({ button.isEnabled = true }, 200L)
                }
            })
            show()
        }
        // The button toggles the popup; it stays disabled while the popup is open
        button.setOnClickListener {
            if (!popup.isShowing) {
                DefaultRouteProvider.createRoute().logEvent(EventKeys.decodeText277())
                popup.showAt(button, 2, 0)
                button.isEnabled = false
            } else {
                DefaultRouteProvider.createRoute().logEvent(EventKeys.decodeText43())
                popup.dismiss()
            }
        }
    }

    private fun observeBattery() {
        BatteryRepository.liveData().observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(item: Any?) {
                // Expects each emission to be a BatteryState with a non-null, non-empty item list.
                // Otherwise the cast, the !! or the index throws, and only the first item is
                // shown.
                val states = (item as BatteryState).items()!!
                val detail = states[0]
                binding.panel.visibility = View.VISIBLE
                val icon = BatteryIcons.iconFor(detail.icon().toString())
                // For example, a start level of 20 and an end level of 80 give "20~80" followed by
                // the decoded suffix.
                binding.timeText.text = "${detail.startLevel()}~${detail.endLevel()}${StringDecoder.decode(byteArrayOf(), 233)}"
                binding.batteryIcon.setImageResource(icon)
            }
        })
        // Observing before refreshing makes sure the refreshed state reaches this observer.
        BatteryRepository.refresh()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onFragmentShown() {
        super.onFragmentShown()
        // Removes the event under this key each time the fragment is shown.
        EventSink.removeEvent(ByteDecryptor.decryptBytes(byteArrayOf(), 55))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        // onViewCreated runs before onActivityCreated, so this title is in place before the
        // refresher binds to the same view on start.
        binding.titleText.text = ByteDecryptor.decryptBytes(byteArrayOf(), 57)
    }
}
