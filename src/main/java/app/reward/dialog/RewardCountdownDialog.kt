/*
 * Shows a reward dialog with a gold amount, an ad, an animated overlay on the action button, and a
 * countdown before the close view turns into a close icon. newInstance puts the amount in the
 * arguments. onActivityCreated calls setupViews, which reads the amount, formats it, wires the
 * clicks, places the overlay after layout, loads the ad and starts a four-second countdown.
 * Countdown subscriptions live in a CompositeDisposable that onDestroyView clears, and ad status
 * changes are passed on as notices.
 */
package app.reward.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import common.lifecycle.bindLifecycle
import app.ui.binding2.RewardDialogBinding
import app.lottie.overlay.AnimationOverlay
import app.feature.reward.core.Drawables
import app.logging.NoticeEmitter
import ads.banner.view.AdManager
import util.ui.ext.loadImage
import util.ui.ext.dp2px
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor

class RewardCountdownDialog :
    BaseBindingDialogFragment<RewardDialogBinding>() {
    /**
     * Created on first use, inside the layout listener in setupViews.
     */
    private val viewModel: AnimationOverlay by lazy {
        AnimationOverlay()
    }
    private var goldNum = 0F
    /**
     * Null until the first startCountdown call, and set back to null in onDestroyView, so a later
     * call builds a fresh container.
     */
    private var countdownTimer: CompositeDisposable? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    // Ticks once per second; on the last tick the close view becomes an enabled close button.
    fun startCountdown(time: Long) {
        // A zero duration starts no timer, so the close view never changes.
        if (time == 0L) return
        if (countdownTimer == null) {
            countdownTimer = CompositeDisposable()
        }
        countdownTimer?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    binding.tvClose.text = (time - it - 1).toString()
                    if (it == time - 1) {
                        binding.tvClose.isEnabled = true
                        binding.tvClose.text = ""
                        binding.tvClose.loadImage(Drawables.ic_close)
                    }
                })
        )
    }

    /**
     * Emits the show notice and binds the gold view to this lifecycle before setupViews touches
     * the views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NoticeEmitter.emitDialogShow()
        binding.goldView.bindLifecycle(this)
        setupViews()
    }

    fun setupViews() {
        // Falls back to 0 when there are no arguments or the key is absent.
        goldNum = arguments?.getFloat(ByteDecryptor.decode(byteArrayOf(), 151), 0F) ?: 0F
        // Float formatting gives text such as "+5.0".
        val spannableString = SpannableString("+" + goldNum + "")
        val key = ByteDecryptor.decode(byteArrayOf(), 198)
        val startIndex = spannableString.indexOf(key)
        // The span covers the text from the first match of key to the end, sized 20 in dp units
        // because dip is true.
        spannableString.setSpan(AbsoluteSizeSpan(20, true), startIndex, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGold.text = spannableString

        binding.tvClose.setOnClickListener {
            // Both the close view and the action button finish with result code -2. State-loss
            // dismissal avoids an exception if state was already saved.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        binding.btnAction.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        // Places the overlay once, after the button has its size.
        binding.btnAction.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed before doing any work, so the overlay is added only once.
                v.removeOnLayoutChangeListener(this)
                viewModel.addOverlay(
                    binding.clContent,
                    binding.btnAction,
                    binding.btnAction.width / 2 - requireActivity().dp2px(40),
                    requireActivity().dp2px(10)
                )
            }
        })
        AdManager.showAd(StringDecoder.decode(byteArrayOf(), 203), binding.flAd, this) {
            handleAdStatus(it)
        }

        binding.goldView.setGoldNum(goldNum)
        startCountdown(4)

    }

    /**
     * SHOW_SUCCESS emits two notices, CLICK emits one, and all other statuses are ignored.
     */
    private fun handleAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.SHOW_SUCCESS -> {
                NoticeEmitter.emitAdShow()
                NoticeEmitter.emitAdShowSuccess()
            }

            AdStatus.CLICK -> {
                NoticeEmitter.emitAdClick()
            }

            else -> {

            }
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.apply {
            gravity = Gravity.TOP
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes pending ticks so none write to the binding after the view is gone.
        countdownTimer?.clear()
        countdownTimer = null
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 203)
            StringDecoder.decode(byteArrayOf(), 215)
        }

        /**
         * The amount travels in the arguments bundle so setupViews can read it.
         */
        fun newInstance(goldNum: Float): RewardCountdownDialog {
            val args = Bundle()
            args.putFloat(StringDecoder.decode(byteArrayOf(), 97), goldNum)
            return RewardCountdownDialog().apply {
                arguments = args
            }
        }
    }
}
