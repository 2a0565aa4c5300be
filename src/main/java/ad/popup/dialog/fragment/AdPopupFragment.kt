/*
 * Shows a dialog with a four-column grid of sign-in entries, an inline ad and three buttons, and
 * reports each user step through MessageSender. When the activity is created, the dialog reports
 * its display, fills the grid from the view model, binds the buttons and loads the inline ad. The
 * ad button starts a separate ad load. Only when that ad reports CLOSE does the dialog clear
 * isAdRequired and request sign-in. A sign response sets RESULT_OK and dismisses. The binding is
 * assigned in createBinding, so every view step must run after it.
 */
package ad.popup.dialog.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ui.fragment.AdDialogController
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.home.sign.SignInViewModel
import ads.banner.view.AdManager
import app.game.reward.StepResponse
import app.ad.dialog.ViewCachingAdDialog
import app.messages.sender.MessageSender
import app.module.core.ui.sign.databinding.AdPopupBinding
import app.ranking.adapter.RankAdapter

class AdPopupFragment(private val adTag: String) :
    ViewCachingAdDialog<Int>() {
    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 196)
        }
    }
    private lateinit var binding: AdPopupBinding
    /**
     * Lazy, so the view model is created on first use and scoped to this fragment as owner.
     */
    private val viewModel: SignInViewModel by lazy {
        ViewModelProvider(this).get(SignInViewModel::class.java)
    }
    private val dialogController = AdDialogController(this)
    private val adapter: RankAdapter by lazy { RankAdapter() }
    /**
     * Set to false only after the ad opened by the ad button closes, just before sign-in is
     * requested.
     */
    override var isAdRequired: Boolean = true
    fun setupRecyclerView() {
        // Four columns: for example, seven entries from buildSignList lay out as a row of four,
        // then a row of three.
        val layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.setList(viewModel.buildSignList())
    }
    override fun getAdTag(): String {
        return adTag
    }
    private fun requestSignIn() {
        // The whole sign-in request, including requireContext, runs inside the Runnable handed to
        // dialogController.post.
        dialogController.post(Runnable {
            val context = requireContext()
            // The result may be null; then nothing is observed and the dialog stays open.
            val signObserver = viewModel.requestSignWithTimestamp(context, ByteDecryptor.decode(byteArrayOf(), 19), adTag)
            // Observed with this fragment as lifecycle owner, so any emitted response marks the
            // result OK and closes the dialog.
            signObserver?.observe(this, object : Observer<StepResponse> {
               override fun onChanged(t: StepResponse) {
                    setResultCode(Activity.RESULT_OK)
                    dismissAllowingStateLoss()
               }
            })
        })
    }
    /**
     * The close, confirm and sign-in paths all dismiss here, so each of them reports the dismissal
     * after the dialog is removed.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        MessageSender.reportDismiss()
    }
    private fun observeAdStatus() {
        // ERROR only reports and leaves the dialog open with isAdRequired still true. Statuses
        // other than ERROR and CLOSE are ignored.
        AdManager.loadAd(StringDecoder.decode(byteArrayOf(), 127), childFragmentManager) { status ->
            when (status) {
                AdStatus.ERROR -> MessageSender.reportAdUnavailable()
                AdStatus.CLOSE -> {
                    isAdRequired = false
                    requestSignIn()
                }
                else -> Unit
            }
        }
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AdPopupBinding.inflate(inflater, container, false)
        return binding
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        MessageSender.reportShow()
        MessageSender.reportShowEvent()
        setupRecyclerView()
        setupViews()
    }
    fun setupViews() {
        bindClickListeners()
        loadAdView()
    }
    override fun createObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)
    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.adButton.setOnClickListener {
            MessageSender.reportAdButtonClick()
            MessageSender.reportAdButtonEvent()
            // Each tap starts a new loadAd call.
            observeAdStatus()
        }
        // Confirm closes without signing in, like the close button, but first reports its own
        // click.
        binding.confirmButton.setOnClickListener {
            MessageSender.reportConfirmClick()
            dismissAllowingStateLoss()
        }
    }
    private fun loadAdView() {
        // Places the inline ad in adContainer. Only LOAD_SUCCESS is reported, and failures are
        // silently ignored.
        AdManager.showAd(StringDecoder.decode(byteArrayOf(), 232), binding.adContainer, this) { status ->
            when (status) {
                AdStatus.LOAD_SUCCESS -> MessageSender.reportAdLoaded()
                else -> Unit
            }
        }
    }
}
