package com.mc.cpyr.running.module_purse.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.biz.sdk.core.EventReporter
import com.biz.sdk.core.config.RemoteConfigManager
import com.biz.sdk.core.review.ReviewMode
import com.biz.sdk.storage.kv.KeyValueStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.frame.core.app.ui.fragment.BaseBindingFragment
import app.common.log.LogConfig as LogSwitch
import app.common.log.LogConfig.Logger
import app.wechat.model.AccessTokenInfo
import com.mc.cpyr.base.ad.AdManager
import ads.banner.view.BannerAdView
import app.ui.support.FormatUtils
import app.ui.decoration.GridSpacingItemDecoration
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.core.router.WithdrawNavigator
import app.messages.sender.MessageSender
import com.mc.cpyr.running.module_purse.R
import com.mc.cpyr.running.module_purse.databinding.PurseBinding
import app.redpacket.adapter.GridItemAdapter
import app.redpacket.adapter.ListItemAdapter
import app.ranking.provider.RankItemProvider
import com.mc.cpyr.wxsdk.WXManager
import app.home.sign.SignInViewModel
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor as TextDecoder
import com.web.browser.route.WebNavigator
import ui.util.size.DensityUtils

@Route(path = "/wallet/fm/home")
class PurseFragment : BaseBindingFragment<PurseBinding>() {

    private val signInViewModel: Lazy<SignInViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(SignInViewModel::class.java)
    }

    private val rankProviderLazy: Lazy<RankItemProvider> = lazy {
        ViewModelProvider(requireActivity()).get(RankItemProvider::class.java)
    }

    private val listAdapter: Lazy<ListItemAdapter> = lazy(PurseModelFactory)
    private val gridAdapter: Lazy<GridItemAdapter> = lazy(PurseDataFactory)
    private val wxManagerLazy: Lazy<WXManager> = lazy {
        WXManager(
            requireActivity(),
            this
        )
    }

    private val wxCallback = object : WXManager.ResultCallback {
        override fun onResult(code: Int, info: AccessTokenInfo?) {
            if (code == 200) {
                info?.let { accessToken ->
                    EventReporter.report(
                        StringDecoder.decryptBytes(
                            byteArrayOf(), 229
                        ), mapOf(
                            TextDecoder.decryptBytes(byteArrayOf(), 81) to
                                    TextDecoder.decryptBytes(byteArrayOf(), 154)
                        )
                    )
                    updateUserInfo(accessToken)
                }
            } else {
                EventReporter.report(
                    TextDecoder.decryptBytes(
                        byteArrayOf(), 244
                    ), mapOf(
                        TextDecoder.decryptBytes(byteArrayOf(), 89) to
                                TextDecoder.decryptBytes(byteArrayOf(), 230)
                    )
                )
                updateUserInfo(null)
            }
        }

    }

    private fun updateUserInfo(accessToken: AccessTokenInfo?) {
        if (LogSwitch.isEnabled(1)) {
            Logger.print(StringDecoder.decryptBytes(byteArrayOf(), 113) + accessToken)
        }

        if (accessToken == null) {
            if (LogSwitch.isEnabled(1)) {
                Logger.print(StringDecoder.decryptBytes(byteArrayOf(), 88))
            }
            Glide.with(this@PurseFragment)
                .load(R.drawable.purse_avatar_default).into(binding.content.rechargeButton)

            binding.content.nickText.apply {
                setText(TextDecoder.decryptBytes(byteArrayOf(), 122))
            }
            binding.content.hintText.apply {
                visibility = View.GONE
            }
            binding.content.loginContainer.apply {
                visibility = View.VISIBLE
            }
            binding.content.loginContainer.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        MessageSender.reportLoginClick()
                        wxManager().login2(wxCallback, true)
                    }
                },
            )
            binding.content.nickText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MessageSender.reportLoginClick()
                    wxManager().login2(wxCallback, true)
                }
            })
            binding.content.rechargeButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MessageSender.reportLoginClick()
                    wxManager().login2(wxCallback, true)
                }
            })
        } else {
            Glide.with(this@PurseFragment).load(accessToken.avatarUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.content.rechargeButton)
            binding.content.hintText.apply {
                visibility = View.VISIBLE
            }
            binding.content.hintText.apply {
                text =
                    TextDecoder.decryptBytes(byteArrayOf(), 80) + getString(R.string.purse_hint_suffix)
            }
            binding.content.loginContainer.apply {
                visibility = View.GONE
            }
            binding.content.nickText.apply {
                text = accessToken.nickname
            }
            binding.content.loginContainer.setOnClickListener(EmptyClickListenerTwo)
            binding.content.nickText.setOnClickListener(EmptyClickListenerOne)
            binding.content.rechargeButton.setOnClickListener(EmptyClickListener)
        }
    }

    private fun bindClicks() {
        binding.content.withdrawButton.setOnClickListener {
            MessageSender.reportWithdrawClick()
            WithdrawNavigator.instance.open(
                requireContext()
            )
        }
        AppConfig.instance.balanceData().observe(viewLifecycleOwner,
            object : Observer<Int> {
                override fun onChanged(t: Int) {
                    binding.content.balanceText.apply {
                        text = t.toString()
                    }
                    if (t / 100000f > 0.001) {
                        binding.content.unitText.apply {
                            text =
                                "" + FormatUtils.formatNumber(t / 10000f, 2) + ""
                        }
                    } else {
                        binding.content.unitText.apply {
                            text = StringDecoder.decryptBytes(byteArrayOf(), 252)
                        }
                    }
                }
            })
        binding.content.rulesButton.setOnClickListener {
            MessageSender.reportRulesClick()
            WebNavigator.instance.openRules(
                requireContext()
            )
        }
        binding.content.helpButton.setOnClickListener {
            MessageSender.reportHelpClick()
            WebNavigator.instance.openHelp(
                requireContext()
            )
        }
    }

    private fun setupBalanceList() {
        val manager = GridLayoutManager(context, 2)
        binding.content.balanceList.apply {
            layoutManager = manager
        }
        binding.content.balanceList.apply {
            adapter = balanceAdapter()
        }
        binding.content.balanceList.addItemDecoration(
            GridSpacingItemDecoration(
                DensityUtils.dp2px(
                    requireContext(),
                    10
                )
            )
        )
        balanceAdapter().setItems(rankProvider().balanceItems())
    }

    private fun refresh() {
        wxManager().login2(wxCallback, false)
    }

    private fun loadContent() {
        setupRank()
        setupBalanceList()
    }

    private fun setupRank() {
        // The rank section needs a stored entry outside review mode and both remote switches not turned off
        val hasEntry = KeyValueStore.instance.get(TextDecoder.decryptBytes(byteArrayOf(), 2)) != null &&
                !ReviewMode.isOn()
        val configManager = RemoteConfigManager.instance
        if (configManager.config()?.switches()?.isRankOpen() != false) {
            if (configManager.config()?.switches()?.isRankListOpen() != false && hasEntry) {
                val manager = GridLayoutManager(context, 3)
                binding.content.rankList.apply {
                    layoutManager = manager
                }
                binding.content.rankList.apply {
                    adapter = rankAdapter()
                }
                binding.content.rankList.addItemDecoration(
                    GridSpacingItemDecoration(
                        DensityUtils.dp2px(
                            requireContext(),
                            10
                        )
                    )
                )
                rankAdapter().setItems(rankProvider().rankItems())
                return
            }
        }
        binding.content.rankSection.visibility = View.GONE
    }

    private fun initAds() {
        AdManager.instance.apply {
            loadAd(
                StringDecoder.decryptBytes(byteArrayOf(), 113),
                binding.topBanner,
                this@PurseFragment,
                defaultConfig(),
                AdStatusHandler
            )
            loadAd(
                TextDecoder.decryptBytes(byteArrayOf(), 200),
                binding.content.bottomBanner,
                this@PurseFragment,
                BannerAdView(),
                AdStatusLogger
            )
        }
        bindClicks()
        loadContent()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        MessageSender.reportPageShow()
        initAds()
        refresh()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PurseBinding {
        return PurseBinding.inflate(
            inflater,
            container,
            false
        )
    }

    private fun balanceAdapter(): GridItemAdapter {
        return gridAdapter.value
    }

    private fun rankAdapter(): ListItemAdapter {
        return listAdapter.value
    }

    private fun wxManager(): WXManager {
        return wxManagerLazy.value
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun rankProvider(): RankItemProvider {
        return rankProviderLazy.value
    }

}
