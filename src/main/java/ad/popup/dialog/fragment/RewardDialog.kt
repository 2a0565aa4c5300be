/*
 * Shows a sign-in reward dialog that reads counts from the activity-scoped SignInViewModel, writes
 * the computed reward into a text view and displays an ad in its container. createBinding stores
 * the binding first. onActivityCreated then records a tracking event and calls updateRewardText,
 * which wires the close buttons and calls showAd. On view destruction the close button's countdown
 * is cancelled and the result code -1 is set before the base teardown.
 */
package ad.popup.dialog.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.proxy.core.timing.EventDispatcher as EventTracker
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import ads.banner.view.AdManager
import app.ad.dialog.ViewCachingAdDialog
import app.feature.main.ui.sign.databinding.DialogRewardBinding
import app.home.sign.SignInViewModel
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

class RewardDialog : ViewCachingAdDialog<Int>() {

    /**
     * Mirrors the cancelable flag, which starts as false.
     */
    override val isAdRequired: Boolean get() = cancelable
    private var cachedViews2: HashMap<*, *>? = null
    private lateinit var binding: DialogRewardBinding
    /**
     * Scoped to the activity, so the dialog shares the SignInViewModel instance the host activity
     * uses.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity())[SignInViewModel::class.java] }
    private var cancelable: Boolean = false

    fun bindCloseListeners() {
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    fun updateRewardText() {
        // Below seven sign-ins the reward is twice loginDays, so 3 days gives 6. Otherwise it is
        // loginDays plus half of bonusCount, so 5 and 4 give 7. signCount must be non-null or the
        // !! throws.
        if (viewModel.signCount!! < 7) {

            // If loginDays is null the text is left unchanged.
            viewModel.loginDays?.let {
                binding.rewardText.text = "${viewModel.loginDays!! * 2}"
            }
        } else {
            viewModel.loginDays?.let {
                viewModel.bonusCount?.let {
                    binding.rewardText.text = "${viewModel.loginDays!! + viewModel.bonusCount!! / 2}"
                }
            }
        }

        // Runs after either branch, even when no text was set.
        bindCloseListeners()
        showAd()
    }

    fun showAd() {
        AdManager.showAd(StringDecoder.decode(byteArrayOf(), 16), binding.adContainer, this, AdManager.createHelper(), AdStatusListener)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Later methods read this lateinit field and throw if they are called before it is set.
        return DialogRewardBinding
            .inflate(inflater, container, false)
            .also { binding = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The event's single parameter carries the sign count as a string.
        EventTracker.track(ByteDecryptor.decrypt(byteArrayOf(), 227), mapOf(ByteDecryptor.decrypt(byteArrayOf(), 183) to "${viewModel.signCount}"))
        updateRewardText()
    }

    override fun onDestroyView() {
        binding.closeButton.cancelCountDown()
        // Reports -1 as the result code whenever the view is destroyed.
        setResultCode(-1)
        super.onDestroyView()
        clearViewCache()
    }

    override fun createObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    override fun clearViewCache() {
        // Does nothing while cachedViews2 is null.
        this.cachedViews2?.clear()
    }

    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 209)
        }
    }

}
