/*
 * Shows a dialog that announces a gold reward and holds its action button in a countdown.
 * newInstance puts the amount into the fragment arguments. onActivityCreated sets the gold view's
 * lifecycle owner, then calls setupViews, which reads the amount back, renders it, wires both
 * buttons and starts a four-second countdown. The countdown subscription is kept in a
 * CompositeDisposable that onDestroyView disposes and clears.
 */
package app.reward.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as ByteStringDecryptor
import app.res.ids2.ResourceIdsSmall
import app.reward.main.gold.databinding.CountdownGoldBinding
import app.logging.NoticeEmitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import androidx.lifecycle.setViewTreeLifecycleOwner
import org.jetbrains.anko.backgroundResource

class CountdownGoldDialog : BaseBindingDialogFragment<CountdownGoldBinding>() {

    private var gold: Float = 0.toFloat()
    private var disposable: CompositeDisposable? = null

    fun setupViews() {
        NoticeEmitter.emitNotice()

        // getFloat returns a primitive float, so this check fails only when arguments is null,
        // which gives 0f; a missing key also gives the 0f default.
        gold = if (arguments?.getFloat(ByteDecryptor.decryptBytes(byteArrayOf(), 84), 0f) != null) {
            arguments!!.getFloat(ByteDecryptor.decryptBytes(byteArrayOf(), 84), 0f)
        } else {
            0f
        }

        // For gold 12.5 the text is "+12.5"; the span below sets the text from the found index to
        // the end at 20 dp, since the true flag selects dip units.
        val contentText = SpannableString("+$gold")
        val goldIndex = contentText.indexOf(ByteStringDecryptor.decryptBytes(byteArrayOf(), 144))
        contentText.setSpan(AbsoluteSizeSpan(20, true), goldIndex, contentText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.messageView.text = contentText

        binding.actionView.setOnClickListener {
            // Both buttons set the same result code -2 before dismissing.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.closeView.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.goldView.setGoldNum(gold)
        startCountdown(4)

    }

    // Shows the remaining seconds on the action view, then re-enables it.
    private fun startCountdown(countdownNum: Long) {
        // With a count of zero, take would emit nothing, so no subscription is made.
        if (countdownNum == 0L) return
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        val oss = disposable ?: return
        // With countdownNum 4, interval emits 0 to 3 one second apart, starting at once, so the
        // text reads 3, 2, 1, 0. On tick 3 the view is enabled, cleared and given the finished
        // background, and observeOn keeps these view writes on the main thread.
        oss.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        binding.actionView.text = (countdownNum - it - 1).toString()
                        if (it == countdownNum - 1) {
                            binding.actionView.isEnabled = true
                            binding.actionView.text = ""
                            binding.actionView.backgroundResource =
                                ResourceIdsSmall.countdownFinishedRes
                        }

                    }
                )
        )

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before setupViews so the gold view already has this fragment as its lifecycle owner
        // when it gets the amount.
        binding.goldView.setViewTreeLifecycleOwner(this)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a running countdown so no tick writes to a destroyed binding; nulling it lets a
        // later setupViews create a fresh container.
        disposable?.dispose()
        disposable = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CountdownGoldBinding {
        return CountdownGoldBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Runs decryptBytes twice when the companion is first loaded and discards both results.
         */
        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 170)
            ByteDecryptor.decryptBytes(byteArrayOf(), 12)
        }

        fun newInstance(gold: Float): CountdownGoldDialog {
            val args = Bundle()
            args.putFloat(ByteDecryptor.decryptBytes(byteArrayOf(), 12), gold)
            val fragment = CountdownGoldDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
