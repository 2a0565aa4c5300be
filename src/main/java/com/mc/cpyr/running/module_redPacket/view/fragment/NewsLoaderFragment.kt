/*
 * A routed fragment that, on its first resume, asks a NewsViewModel to load a fragment for the
 * current activity and, when one arrives, hands it to the helper to attach through the child
 * fragment manager. In initViews the helper is bound to the binding's container in scroll touch
 * mode. Its gesture state is reset on pause and refreshed on resume, and it is released on
 * destroy.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.core.model.ApiResult
import app.core.model.Consumer
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel
import com.mc.cpyr.running.module_redPacket.BaseBindingFragment as RedPacketComponent
import app.module.common.news.loader.databinding.NewsLoaderBinding
import app.news.viewmodel.NewsViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView

@Route(path = "/redpacket/news/loader")
class NewsLoaderFragment : BaseBindingFragment<NewsLoaderBinding>() {

    /**
     * Built on first access and then reused, so every call here talks to the same fragment-scoped
     * view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(NewsViewModel::class.java)
    }

    /**
     * Because requireContext throws while the fragment is detached, this must first be touched
     * only after attachment.
     */
    private val helper by lazy {
        RedPacketComponent(requireContext())
    }

    companion object {
        // A new tagged logger is obtained on every call
        private fun create(): Logger.Printer {
            return Logger.withTag(StringDecoder.decode(byteArrayOf(), 23))
        }
    }

    fun loadNews() {
        viewModel.loadData(requireActivity(), StringDecoder.decode(byteArrayOf(), 243), object : Consumer<ApiResult<Fragment>> {
            override fun accept(t: ApiResult<Fragment>) {
                val fragment = t.data
                create().log(StringDecoder.decode(byteArrayOf(), 176) + fragment)
                // A null data result is still logged, but nothing is attached.
                fragment?.let { helper.attachFragment(it, childFragmentManager) }
            }
        })
    }

    override fun onFirstResume() {
        super.onFirstResume()
        loadNews()
        // Registration happens only after the load request has been issued, and only on the first
        // resume.
        viewModel.registerLifecycleCallbacks()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): NewsLoaderBinding =
        NewsLoaderBinding.inflate(inflater, parent, false)

    override fun initViews() {
        helper.attachTo(binding.container)
        helper.setTouchMode(GestureLayoutView.TouchMode.SCROLL)
    }

    override fun getEventSource(): BaseViewModel = viewModel

    override fun onDestroy() {
        super.onDestroy()
        helper.release()
    }

    override fun onPause() {
        super.onPause()
        helper.resetGesture()
    }

    override fun onResume() {
        super.onResume()
        helper.refreshGesture()
    }
}
