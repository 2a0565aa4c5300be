package com.mvvm.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * A page made of a data binding ([getLayoutId]) and a view model ([createViewModel], made on
 * first use). Once the view is there: [initView], [initListener], then [initData].
 */
abstract class BaseVmFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: B

    val viewModel: VM by lazy { createViewModel() }

    /** Work of the page that ends with it. */
    val scope: CoroutineScope get() = lifecycleScope

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    open fun initView() {}

    abstract fun initListener()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }
}
