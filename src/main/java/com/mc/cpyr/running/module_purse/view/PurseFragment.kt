/*
 * Builds the purse screen: a user header driven by WXManager, the balance with a derived second
 * value, a rank grid, a balance grid and two banner ads. Nothing is set up until onLazyLoad, which
 * reports the page show, requests both ads, wires the buttons and the balance observer, fills both
 * grids and only then asks WXManager for the user record. The result arrives in wxCallback, which
 * hands the token info or null to updateUserInfo. That method switches the header between a
 * logged-out state, where avatar, nickname and login box all start login, and a logged-in state
 * with no-op listeners.
 */
package com.mc.cpyr.running.module_purse.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import core.manager.EventReporter
import app.config.remote.RemoteConfig as RemoteConfigManager
import com.biz.sdk.core.review.ReviewMode
import app.base.core.main.storage.kv.KeyValueStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.frame.core.app.ui.fragment.BaseBindingFragment
import app.common.log.LogConfig as LogSwitch
import app.common.log.LogConfig.Logger
import app.wechat.model.AccessTokenInfo
import ads.banner.view.AdManager
import ads.banner.view.BannerAdView
import app.ui.support.FormatUtils
import app.ui.decoration.GridSpacingItemDecoration
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.core.router.WithdrawNavigator
import app.messages.sender.MessageSender
import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.running.module_purse.databinding.PurseBinding
import app.redpacket.adapter.GridItemAdapter
import app.redpacket.adapter.ListItemAdapter
import app.ranking.provider.RankItemProvider
import com.mc.cpyr.wxsdk.WXManager
import app.home.sign.SignInViewModel
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor as TextDecoder
import com.web.browser.route.WebNavigator
import core.util.display.DensityUtils

/**
 * The router can create this fragment by the path given here; its view comes from PurseBinding
 * through inflateBinding.
 */
@Route(path = "/wallet/fm/home")
class PurseFragment : BaseBindingFragment<PurseBinding>() {

    private val signInViewModel: Lazy<SignInViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(SignInViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so other fragments in that activity share the instance, and
     * lazy so requireActivity runs only after attachment; it supplies the primary items for the
     * rank grid and the secondary items for the balance grid.
     */
    private val rankProviderLazy: Lazy<RankItemProvider> = lazy {
        ViewModelProvider(requireActivity()).get(RankItemProvider::class.java)
    }

    /**
     * The factory objects are passed straight in as lazy initializers, so each adapter is built
     * once on first access and reused for the fragment's lifetime.
     */
    private val listAdapter: Lazy<ListItemAdapter> = lazy(PurseModelFactory)
    private val gridAdapter: Lazy<GridItemAdapter> = lazy(PurseDataFactory)
    /**
     * Created on first use with the host activity and this fragment; every login tap and every
     * refresh go through this one instance.
     */
    private val wxManagerLazy: Lazy<WXManager> = lazy {
        WXManager(
            requireActivity(),
            this
        )
    }

    /**
     * Handles the user-record result: code 200 with info reports one event and shows the logged-in
     * header, while any other code reports a different event and falls back to the logged-out
     * header.
     */
    private val wxCallback = object : WXManager.ResultCallback {
        override fun onResult(code: Int, info: AccessTokenInfo?) {
            if (code == 200) {
                // With code 200 but null info, let skips the whole block, so no event is sent and
                // the header keeps its current state.
                info?.let { accessToken ->
                    EventReporter.reportEvent(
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
                EventReporter.reportEvent(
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

    /**
     * Each branch sets the avatar, nickname, hint visibility, login box visibility and all three
     * click listeners, so whichever state was applied last fully determines the header.
     */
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
            // Login box, nickname and avatar each report a login click and request the record with
            // true; the result returns through wxCallback and calls this method again.
            binding.content.loginContainer.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        MessageSender.reportLoginClick()
                        wxManager().fetchRecord(wxCallback, true)
                    }
                },
            )
            binding.content.nickText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MessageSender.reportLoginClick()
                    wxManager().fetchRecord(wxCallback, true)
                }
            })
            binding.content.rechargeButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MessageSender.reportLoginClick()
                    wxManager().fetchRecord(wxCallback, true)
                }
            })
        } else {
            // Logged in: the avatar is loaded from headImgUrl and cropped to a circle by Glide.
            Glide.with(this@PurseFragment).load(accessToken.headImgUrl)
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
            // setOnClickListener replaces the previous listener, so these no-op objects remove the
            // login handlers from the logged-out branch; without them a tap after login would
            // start login again.
            binding.content.loginContainer.setOnClickListener(EmptyClickListenerTwo)
            binding.content.nickText.setOnClickListener(EmptyClickListenerOne)
            binding.content.rechargeButton.setOnClickListener(EmptyClickListener)
        }
    }

    /**
     * Each of the withdraw, rules and help buttons reports its click before navigating; the
     * balance observer is registered here too.
     */
    private fun bindClicks() {
        binding.content.withdrawButton.setOnClickListener {
            MessageSender.reportWithdrawClick()
            WithdrawNavigator.instance.open(
                requireContext()
            )
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and start again
        // for a new view only after this method runs again.
        AppConfig.balanceData.observe(viewLifecycleOwner,
            object : Observer<Int> {
                override fun onChanged(t: Int) {
                    binding.content.balanceText.apply {
                        text = t.toString()
                    }
                    // The second line shows t / 10000 to two places once t / 100000 exceeds 0.001;
                    // e.g. t = 2500 gives 0.025, which passes, and formats 0.25, while t = 50
                    // gives 0.0005 and shows the fixed text instead.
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

    /**
     * Two-column grid with 10 dp spacing converted to pixels, filled from the provider's secondary
     * items.
     */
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
                DensityUtils.dpToPxInt(
                    requireContext(),
                    10f
                )
            )
        )
        balanceAdapter().setList(rankProvider().getSecondaryItems())
    }

    /**
     * Passes false, unlike the tap handlers, which pass true; the result also lands in wxCallback
     * and updates the header.
     */
    private fun refresh() {
        wxManager().fetchRecord(wxCallback, false)
    }

    /**
     * Decides and fills the rank grid, hiding its section when it is not allowed, then fills the
     * balance grid.
     */
    private fun loadContent() {
        setupRank()
        setupBalanceList()
    }

    private fun setupRank() {
        // The rank section needs a stored entry outside review mode and both remote switches not turned off
        val hasEntry = KeyValueStore.getString(TextDecoder.decryptBytes(byteArrayOf(), 2)).isNotEmpty() &&
                !ReviewMode.isOn()
        val configManager = RemoteConfigManager
        // If the config or its bidConfig is missing, the ?. chain yields null, and null != false,
        // so a missing remote config counts as enabled; only an explicit false hides the section.
        if (configManager.loadConfig()?.bidConfig?.checkReportEnable() != false) {
            if (configManager.loadConfig()?.bidConfig?.checkReportSecondary() != false && hasEntry) {
                val manager = GridLayoutManager(context, 3)
                binding.content.rankList.apply {
                    layoutManager = manager
                }
                binding.content.rankList.apply {
                    adapter = rankAdapter()
                }
                binding.content.rankList.addItemDecoration(
                    GridSpacingItemDecoration(
                        DensityUtils.dpToPxInt(
                            requireContext(),
                            10f
                        )
                    )
                )
                // The early return keeps the rank section visible; every other path falls through
                // and hides it.
                rankAdapter().setList(rankProvider().getPrimaryItems())
                return
            }
        }
        binding.content.rankSection.visibility = View.GONE
    }

    /**
     * The top banner gets a helper from createHelper and AdStatusHandler, which reports its
     * successful shows; the bottom banner gets a new BannerAdView and AdStatusLogger, which
     * ignores status.
     */
    private fun initAds() {
        AdManager.apply {
            showAd(
                StringDecoder.decryptBytes(byteArrayOf(), 113),
                binding.topBanner,
                this@PurseFragment,
                createHelper(),
                AdStatusHandler
            )
            showAd(
                TextDecoder.decryptBytes(byteArrayOf(), 200),
                binding.content.bottomBanner,
                this@PurseFragment,
                BannerAdView(),
                AdStatusLogger
            )
        }
        // Buttons and grids are set up only after both ads have been requested.
        bindClicks()
        loadContent()
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * refresh runs after initAds, so the buttons and grids already exist when the callback fills
     * in the header.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        MessageSender.reportPageShow()
        initAds()
        refresh()
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned root view
     * itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PurseBinding {
        return PurseBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * This and the accessors below it read the lazy fields; the first call creates the instance
     * and later calls return the same one.
     */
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
