package com.cc.bb.apacket15.healthy.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.navigation.router.RouteNavigator
import app.feature.healthy.main.databinding.NewHealthyFragmentHomeBinding
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel

/**
 * The Healthy tab's page: the health reading the other health pages hang from, opening the
 * daily-life article.
 */
@Route(path = "/new/healthy/page/new/home")
class HealthyFragment : BaseBindingFragment<NewHealthyFragmentHomeBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            BaseViewModel::class.java
        )
    }

    override fun initViews() {
        binding.articleDailyLife.setOnClickListener {
            RouteNavigator.navigateTo(requireContext(), "/new/daily/life/article/page/life")
        }
    }

    override fun getEventSource(): BaseViewModel {
        return viewModel
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): NewHealthyFragmentHomeBinding {
        return NewHealthyFragmentHomeBinding.inflate(inflater, container, false)
    }
}
