/*
 * Hosts a red-packet video screen reachable through an ARouter path. When the base fragment
 * reports it loaded, the lazily built component is bound to the binding's container, and the news
 * view model is asked for data; a non-null result is attached as a child fragment. The component
 * follows the fragment's lifecycle: its gesture is reset on pause, refreshed on resume and
 * released on destroy. Each resume also sets a white status bar with light mode turned off.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel
import app.statusbar.StatusBarUtils
import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.running.module_redPacket.BaseBindingFragment as RedPacketComponent
import app.running.lib.module.redpacket.databinding.FragmentVideoLoaderBinding
import app.news.viewmodel.NewsViewModel
import app.crypto.codec.ByteDecryptor as StringDecoder

@Route(path = "/redpacket/video/loader")
class VideoLoaderFragment : BaseBindingFragment<FragmentVideoLoaderBinding>() {
    private val viewModel: NewsViewModel by lazy {
        ViewModelProvider(this).get(NewsViewModel::class.java)
    }

    private val videoController: RedPacketComponent by lazy {
        RedPacketComponent(requireContext())
    }

    private fun loadVideoFragment() {
                // The result is used only when its data is non-null; otherwise nothing is attached
                // and no error is shown.
                viewModel.loadData(requireActivity(), StringDecoder.decode(byteArrayOf(),242)) {
            val fragment = it.data
            if (fragment != null) {
                // Passing childFragmentManager places the loaded fragment inside this fragment, so
                // it goes away with this fragment.
                videoController.attachFragment(fragment, childFragmentManager)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoLoaderBinding {
        return FragmentVideoLoaderBinding.inflate(inflater, container, false)
    }

    override fun onLoaded() {
        // Binding comes first, so the component already owns the container by the time any loaded
        // fragment is handed to it.
        videoController.attachTo(binding.videoContainer)
        loadVideoFragment()
    }

    /**
     * The base class takes its events from the same news view model that loads the fragment.
     */
    override fun getEventSource(): BaseViewModel {
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        videoController.release()
    }

    override fun onPause() {
        super.onPause()
        videoController.resetGesture()
    }

    override fun onResume() {
        super.onResume()
        videoController.refreshGesture()
        StatusBarUtils.setStatusBarColor2(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.white))
        StatusBarUtils.setStatusBarLightMode(requireActivity(), false)
    }

    companion object
}
