/*
 * Shows a daily-life article screen as a fragment reached through an ARouter route. It inflates
 * its header binding, empties the article text, and closes the host activity when the image is
 * tapped. Its view model is handed to the base fragment as the event source.
 */
package com.cc.bb.apacket15.article.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import lib.module.article.life.viewmodel.impl.ArticleViewModel
import lib.module.article.life.databinding.NewArticleDailyLifeHeadBinding
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel

@Route(path = "/new/daily/life/article/page/life")
/**
 * 日常生活文章页面
 */
class DailyLifeArticle :
    BaseBindingFragment<NewArticleDailyLifeHeadBinding>() {
    /**
     * The view model is created lazily with the plain new-instance factory, on first access from
     * getEventSource or elsewhere.
     */
    val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
        ArticleViewModel::class.java
    ) }



    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NewArticleDailyLifeHeadBinding {
        return NewArticleDailyLifeHeadBinding.inflate(inflater, container, false)
    }



    override fun initViews() {
        binding.tvArticleDailyLife.text = ""

        binding.image.setOnClickListener {

            // This finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        }
    }

    override fun getEventSource(): BaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
