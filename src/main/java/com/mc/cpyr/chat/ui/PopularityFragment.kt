/*
 * Shows a popularity screen backed by a fragment-scoped DailySampleStore. initData starts with a
 * random placeholder count and binds each active sample the store emits. Tapping the animation or
 * the action text opens an award ad, and closing that ad reveals the action text and plays the
 * animation. When the animation ends, a new sample is stored. initView separately renders every
 * float pushed through FloatLiveHolder into the score text.
 */
package com.mc.cpyr.chat.ui

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import app.core.model.Consumer
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.award.ad.AwardAdPicker
import app.wallet.base.BaseCacheFragment
import lib.module.feature.base.common.preload.queue.ObservablePreloader
import app.config.ChartLayout
import lib.module.feature.popularity.NetTextAppearanceSpan
import lib.module.feature.popularity.PopularityStrings
import app.chat.viewmodel.DailySampleStore
import app.chat.viewmodel.FloatLiveHolder
import app.chat.viewmodel.TimedSample
import lib.module.feature.popularity.databinding.PopularityBinding
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import uikit.view.ext.ViewHelper

/**
 * Registered with ARouter under this path, so the fragment can be created by path lookup.
 */
@Route(path = "/chat/fragment/popularity")
class PopularityFragment : BaseCacheFragment<PopularityBinding, DailySampleStore>() {
    private var popularity: Float = 0f

    /**
     * ViewModelProvider(this) scopes the store to this fragment, so the sample observer and the
     * animation end listener share one instance that survives configuration changes.
     */
    override fun createViewModel(): DailySampleStore {
        return ViewModelProvider(this).get(DailySampleStore::class.java)
    }

    override val layoutId: Int
        get() = ChartLayout.fragmentPopularity

    override fun initData() {
        ObservablePreloader.flushQueueAll()

        viewModel.loadSample()
        // The observer follows this fragment's lifecycle, and only samples with active set are
        // bound, so inactive ones leave the random placeholder on screen.
        viewModel.samples.observe(this, object : Observer<TimedSample> {
            override fun onChanged(t: TimedSample) {
                if (t.active) {
                    bindPopularityData(t)
                }
            }
        })

        //设置初始人气
        val times = Random.nextInt(20, 40) + 200
        // Random.nextInt(20, 40) excludes its upper bound, so the count is 220 to 239; for
        // example, a draw of 25 shows 225.
        val stringsBuilder = SpannableString(getString(PopularityStrings.popularityFormat, times))
        // Only the final character gets the 40 pixel size: for a formatted string of length 4, the
        // span covers indices 3 to 4, and the inclusive end lets text appended later take the same
        // size.
        stringsBuilder.setSpan(
            AbsoluteSizeSpan(40), stringsBuilder.length - 1,
            stringsBuilder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.popularityText.setText(stringsBuilder)
        Log.e(StringDecoder.decode(byteArrayOf(), 249), StringDecoder.decode(byteArrayOf(), 128) + popularity)

        // The animation and the action text start the same flow, clearing preloader rows before
        // the ad is requested.
        binding.animationView.setOnClickListener {
            ObservablePreloader.clearRows()
            loadAdDialog()
        }

        binding.actionText.setOnClickListener {
            ObservablePreloader.clearRows()
            loadAdDialog()
        }

        // Finishes the whole host activity, not just this fragment.
        binding.closeView.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun initView() {
        // Each float from the shared holder is formatted into HTML and replaces the score text, so
        // it updates whenever another component posts a value.
        FloatLiveHolder.floatLiveData.observe(this, object : Observer<Float> {
            override fun onChanged(t: Float) {
                val sourceString = getString(PopularityStrings.liveScoreFormat, t, StringDecoder.decode(byteArrayOf(), 151))
                binding.scoreText.setText(Html.fromHtml(sourceString))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 加载广告弹窗
     */
    private fun loadAdDialog() {
        // The child fragment manager ties the ad dialog to this fragment; only the CLOSE status
        // leads to the closed state, and other statuses are ignored.
        AwardAdPicker.showAward(
            childFragmentManager,
            Consumer<AdResult<AdRequest>> {
                when (it.status) {
                    AdStatus.CLOSE -> {
                        showAdClosedState()
                    }

                    else -> {

                    }
                }
            })
    }

    /**
     * 显示广告关闭状态后的页面效果
     */
    fun showAdClosedState() {
        // Zero is View.VISIBLE, which reveals the action text.
        ViewHelper.setVisibility(binding.actionText, 0)
        binding.actionText.setText(ByteDecryptor.decrypt(byteArrayOf(), 202))

        binding.animationView.playAnimation()
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Storing a new sample is deferred until the animation completes, so a cancelled
                // animation stores nothing.
                viewModel.storeNewSample()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Restyles the action text and disables both tap targets so the ad cannot be reopened, then
     * replaces the placeholder with the sample's count using the same last-character span, and
     * renders the sample's score as HTML.
     */
    fun bindPopularityData(t: TimedSample) {
        binding.actionText.setText(StringDecoder.decode(byteArrayOf(), 116))
        ViewHelper.setTextColor(binding.actionText, Color.parseColor(ByteDecryptor.decrypt(byteArrayOf(), 152)))
        ViewHelper.setTypeface(binding.actionText, NetTextAppearanceSpan.activeStyle)
        binding.actionText.setEnabled(false)
        binding.animationView.setEnabled(false)

        val times = t.count
        val stringsBuilder = SpannableString(getString(PopularityStrings.popularityFormat, times))
        stringsBuilder.setSpan(
            AbsoluteSizeSpan(40), stringsBuilder.length - 1,
            stringsBuilder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.popularityText.setText(stringsBuilder)
        binding.scoreText.setText(
            Html.fromHtml(
                getString(
                    PopularityStrings.scoreFormat,
                    t.score,
                    ByteDecryptor.decrypt(byteArrayOf(), 169)
                )
            )
        )
    }
}
