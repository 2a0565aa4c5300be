package app.list.holder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import api.request.params.RedPacketAward
import app.client.core.award.BaseBindingFragment
import app.client.core.award.OverlayAssets
import app.client.core.award.databinding.FingerprintBinding
import app.chat.viewmodel.Bootstrap
import app.ui.base.fragment.dialog.BaseDialogFragment
import app.ui.fragment.ScreenMetrics
import app.crypto.codec.ByteDecryptor
import app.ui.lottie.LottieOverlay
import app.ui.attr.map.DensityUtil
import kotlin.random.Random
import org.jetbrains.anko.dip

class PromptDialogFragment : BaseDialogFragment() {
    private var hasCounter: Boolean = false


    private lateinit var binding: FingerprintBinding
    private val viewModel: Bootstrap by lazy {
        ViewModelProvider(this).get(Bootstrap::class.java)
    }
    private var model: RedPacketAward? = null

    private fun updateTexts() {
        if (hasCounter) {
            binding.counterTitle.visibility = View.VISIBLE
            binding.counterText.visibility = View.VISIBLE
            binding.detailText.visibility = View.GONE
            binding.infoText.visibility = View.GONE

            val counterText = getString(BaseBindingFragment.awardTextRes, model!!.award)
            val ss = SpannableString(counterText)
            val ssWeight = AbsoluteSizeSpan(40)
            ss.setSpan(ssWeight, ss.length - 2, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.counterText.text = ss
            binding.primaryButton.text = ByteDecryptor.decryptBytes(byteArrayOf(), 168)

        } else {
            binding.counterTitle.visibility = View.GONE
            binding.counterText.visibility = View.GONE
            binding.detailText.visibility = View.VISIBLE
            binding.infoText.visibility = View.VISIBLE

            binding.detailText.text = getString(BaseBindingFragment.detailTextRes, model!!.award)
            var earned = if (firstRun) {
                firstRun = false
                Random.nextInt(-20, 20) + 200
            } else {
                model!!.award.toInt() + Random.nextInt(-20, 20)
            }
            binding.infoText.text = Html.fromHtml(
                getString(
                    BaseBindingFragment.infoTextRes,
                    earned.toString()
                )
            )
        }
    }

    fun setCompact(on: Boolean) {
        hasCounter = on
    }

    fun setModel(model: RedPacketAward?) {
        this.model = model
    }

    private var isHighlighted: Boolean = false
    fun isHighlighted(): Boolean = isHighlighted

    var command: ((selection: Int) -> Unit)? = null
        private set


    fun setOnSelected(command: ((selection: Int) -> Unit)?) {
        this.command = command
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FingerprintBinding {
        binding = FingerprintBinding.inflate(inflater,
            container,
            false)

        return binding
    }

    private var firstRun: Boolean = false
    fun setFirstRun(firstRun: Boolean) {
        this.firstRun = firstRun
    }

    fun setDismissing(dismissing: Boolean) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        binding.primaryButton.setOnClickListener {
            this.dismissAllowingStateLoss()
            this.command?.invoke(if (isHighlighted()) 4 else 1)
            setDismissing(true)
        }

        binding.secondaryButton.setOnClickListener {
            this.dismissAllowingStateLoss()
            this.command?.invoke(2)
            setDismissing(true)
        }

        if (model != null) {
            updateTexts()
        }

        if (ViewCompat.isLaidOut(binding.primaryButton) && !binding.primaryButton.isLayoutRequested) {
            manager.removeFromParent(anchorView)
            anchorView =
                manager.showAt(
                    binding.container.parent as ViewGroup,
                    binding.primaryButton,
                    DensityUtil.dpToPx(0f),
                    DensityUtil.dpToPx(0f),
                    DensityUtil.dpToPx(60f).toFloat()
                )
        } else {
            binding.primaryButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    v.removeOnLayoutChangeListener(this)
                    manager.removeFromParent(anchorView)
                    anchorView =
                        manager.showAt(
                            binding.container.parent as ViewGroup,
                            binding.primaryButton,
                            DensityUtil.dpToPx(0f),
                            DensityUtil.dpToPx(0f),
                            DensityUtil.dpToPx(60f).toFloat()
                        )
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun dialogWidth() = ScreenMetrics.shared.screenWidth - (context?.dip(48) ?: 50)

    override fun backgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    private var anchorView: View? = null
    private val manager: LottieOverlay by lazy {
        LottieOverlay(OverlayAssets.buttonOverlay)
    }

    companion object
}
