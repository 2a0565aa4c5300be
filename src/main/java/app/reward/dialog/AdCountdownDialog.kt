/*
 * Shows a dialog that offers a choice between watching an ad and skipping. On creation it records
 * a show event, reads a seconds value from its arguments and puts it in the countdown label. It
 * also starts a one-second timer that makes the skip view visible on its last tick. Tapping the
 * watch image loads an ad, and the status callbacks close the dialog with RESULT_OK, play a model
 * or report a failure. The timer's subscription lives in a CompositeDisposable that onDestroyView
 * disposes.
 */
package app.reward.dialog

import ads.banner.view.AdManager
import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as TextDecryptor
import app.lottie.overlay.ModelManager
import app.lottie.overlay.PrefixUtil
import app.lottie.overlay.ViewEventReporter
import com.android.bbctsuwm.zictsapple.R
import app.reward.report.DialogEventTracker
import app.ui.binding2.RunMineWatchVideoSelDialogBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 指定时长异步广告弹框
 */
class AdCountdownDialog : BaseBindingDialogFragment<RunMineWatchVideoSelDialogBinding>() {

    companion object {
        /**
         * Runs once when the companion is initialized, and the decoded results are discarded.
         */
        init {
            // 类加载时预先解码字符串
            ByteDecryptor.decrypt(byteArrayOf(), 242)
            ByteDecryptor.decrypt(byteArrayOf(), 179)
        }

        /**
         * Stores the seconds in the arguments bundle so the value survives fragment recreation.
         */
        fun newInstance(countdownSeconds: Int): AdCountdownDialog {
            return AdCountdownDialog().apply {
                arguments = Bundle().apply {
                    putInt(TextDecryptor.decrypt(byteArrayOf(), 252), countdownSeconds)
                }
            }
        }
    }

    /**
     * setupViews overwrites this, and it falls back to 5 when arguments are null or the key is
     * absent.
     */
    var countdownSeconds = 5
    /**
     * Stays null until startCountdown creates it, and is reset to null after disposal so a later
     * call builds a fresh one.
     */
    private var disposables: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RunMineWatchVideoSelDialogBinding {
        return RunMineWatchVideoSelDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DialogEventTracker.instance.onShow()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the running timer so its callback no longer touches the destroyed view binding.
        disposables?.dispose()
        disposables = null
    }

    private fun setupViews() {
        countdownSeconds = arguments?.getInt(TextDecryptor.decrypt(byteArrayOf(), 179), 5) ?: 5
        // The timer length is fixed at 4 ticks, independent of countdownSeconds, so the skip view
        // appears about 3 seconds after start.
        startCountdown((4).toLong())
        binding.watchImage.setOnClickListener {
            DialogEventTracker.instance.onWatchClick()
            // Disabling the image keeps a second tap from starting another ad load, and nothing
            // here enables it again.
            it.isEnabled = false
            AdManager.loadAd(ByteDecryptor.decrypt(byteArrayOf(), 109), childFragmentManager) { status ->
                handleAdStatus(status)
            }
        }

        binding.skipView.setOnClickListener {
            // -2 tells a skip apart from the RESULT_OK (-1) sent when the ad closes.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        setCountdownText(countdownSeconds)
    }

    private fun handleAdStatus(status: AdStatus) {
        // Any status not matched below is ignored.
        when (status) {
            AdStatus.CLOSE -> {
                setResultCode(Activity.RESULT_OK)
                dismissAllowingStateLoss()
            }
            AdStatus.SHOW_SUCCESS -> {
                ModelManager.playModel()
            }
            AdStatus.ERROR -> {
                ViewEventReporter.instance.report(
                    getString(R.string.ad_load_failed),
                    binding.skipView
                )
            }
            else -> {
            }
        }
    }

    private fun setCountdownText(second: Int) {
        val text = SpannableString(PrefixUtil.addPrefix(TextDecryptor.decrypt(byteArrayOf(), 72) + second + ""))
        // The size span covers the one character after the first match, and a missing match gives
        // -1, so the span then covers index 0 to 1.
        val startIndex = text.indexOf(TextDecryptor.decrypt(byteArrayOf(), 0))
        text.setSpan(
            AbsoluteSizeSpan(54, true), startIndex + 1, startIndex + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.countdownText.text = text
    }

    private fun startCountdown(second: Long) {
        // A zero length returns early, so the skip view stays hidden.
        if (second == 0L) return
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        // interval(0, 1) emits 0 at once and then one value every second, and take(second) stops
        // after that many values: second=4 emits 0, 1, 2, 3.
        disposables?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (it != null) {
                        // 0->second-1，最后一次回调时显示跳过按钮
                        if (it == second - 1) {
                            // observeOn puts this on the main thread, which is needed to change
                            // the view.
                            binding.skipView.visibility = View.VISIBLE
                        }
                    }
                })
        )
    }

}
