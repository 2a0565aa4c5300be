/*
 * Shows an ad inside a full-screen, top-aligned dialog and hides its close button until a
 * countdown ends. When the activity is created, the countdown starts, an event is tracked, and the
 * ad is requested into the binding's container with this fragment as lifecycle owner; a successful
 * show logs another event. Close and skip both record result code -2 and dismiss. Countdown
 * subscriptions live in a shared CompositeDisposable that onDestroyView disposes, so ticks stop
 * before the binding's views go away.
 */
package app.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.banner.view.AdManager
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.EventDispatcher
import app.ui.binding2.RewardDialogBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AdDialogFragment : BaseBindingDialogFragment<RewardDialogBinding>() {

    companion object Factory {
        init {
            // Runs once when the companion object is first loaded; its return value is discarded.
            ByteDecryptor.decodePayload(byteArrayOf(), 129)
        }

        fun newInstance(): AdDialogFragment {
            val args = Bundle()
            val fragment = AdDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Created lazily by startCountdown and reset to null in onDestroyView, so a later countdown
     * gets a fresh container.
     */
    private var countdownTimer: CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Four ticks, so the close button reappears about three seconds later.
        startCountdown(4)
        EventDispatcher.track(ByteDecryptor.decodePayload(byteArrayOf(), 231), mapOf(StringDecoder.decode(byteArrayOf(), 207) to ByteDecryptor.decodePayload(byteArrayOf(), 102)))
        val adCode = StringDecoder.decode(byteArrayOf(), 107)
        AdManager.showAd(
            resId = adCode,
            container = binding.adContainer,
            lifecycleOwner = this,
            progressCallback = { status ->
                when (status) {
                    AdStatus.SHOW_SUCCESS -> {
                        EventDispatcher.track(
                            StringDecoder.decode(byteArrayOf(), 84),
                            mapOf(StringDecoder.decode(byteArrayOf(), 186) to ByteDecryptor.decodePayload(byteArrayOf(), 186))
                        )
                    }
                    else -> {}
                }
            }
        )
        binding.closeButton.setOnClickListener {
            EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 209), mapOf(StringDecoder.decode(byteArrayOf(), 205) to StringDecoder.decode(byteArrayOf(), 180)))
            // Close and skip give the same result code, so callers cannot tell them apart.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.skipButton.setOnClickListener {
            EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 239), mapOf(ByteDecryptor.decodePayload(byteArrayOf(), 240) to ByteDecryptor.decodePayload(byteArrayOf(), 54)))
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownTimer?.dispose()
        countdownTimer = null
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = android.view.Gravity.TOP
    }

    /**
     * 开始倒计时
     */
    fun startCountdown(second: Long) {
        // Zero starts no timer and leaves the close button as it is.
        if (second == 0L) {
            return
        }
        binding.closeButton.visibility = View.GONE
        if (countdownTimer == null) {
            countdownTimer = CompositeDisposable()
        }
        // Ticks 0 to second-1 arrive one second apart, starting at once, and are handled on the
        // main thread. For second = 4 the text shows 3, 2, 1, then at tick 3 it is blanked and the
        // close button shown. Calling this again adds a second timer to the same container instead
        // of replacing the first.
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(second).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            binding.countdownText.text = (second - it - 1).toString()
            if (it == second - 1) {
                binding.countdownText.text = ""
                binding.closeButton.visibility = View.VISIBLE
            }
        })
        countdownTimer?.add(disposable)
    }

    private var viewCache: HashMap<Any, Any>? = null
    override fun clearViewCache() {
        viewCache?.clear()
    }
}
