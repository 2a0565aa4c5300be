/*
 * Base for dialogs built on a typed data binding: createView makes the dialog non-cancelable, then
 * inflates the subclass's binding and returns it. The dialog takes the screen size from
 * ScreenMetrics over a transparent background with 0.8 dim, and show does nothing unless isShowAd
 * holds.
 */
package app.reward.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.gauge.tiers.GaugeController
import app.ui.fragment.BaseDialogFragment
import app.ui.fragment.ScreenMetrics
import app.work.update.UpdateScheduler

abstract class BaseBindingDialogFragment<T : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    override val backgroundDrawable: Drawable
        get() = ColorDrawable(Color.TRANSPARENT)

    fun setupDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Returning true for the back key consumes it, so back cannot close the dialog; other keys
        // pass through.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        setupDialog()
        binding = createBinding(inflater, container)
        return binding
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    fun isShowAd(): Boolean {
        return GaugeController.getInstance().isRunning() && UpdateScheduler.enabled
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.dimAmount = 0.8f
        // Assigning the attributes back makes the window apply the changed dim amount.
        dialog?.window?.attributes = dialog?.window?.attributes
    }

    override fun getDialogWidth(): Int {
        return ScreenMetrics.shared.screenWidth
    }

    override fun getDialogHeight(): Int {
        return ScreenMetrics.shared.screenHeight
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skipped silently when the gauge is not running or updates are disabled; callers get no
        // signal.
        if (!isShowAd()) return
        super.show(manager, tag)
    }

    private var viewCache: HashMap<Any, Any>? = null
    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
