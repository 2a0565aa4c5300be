/*
 * Base activity that inflates a data-binding layout in initPresenter, stores it in binding and
 * ties it to the activity lifecycle. Subclasses supply the layout id and a ViewModel factory,
 * which runs on the first read of viewModel. binding can only be read after initPresenter has run.
 */
package com.example.app.ui.binding

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.example.app.ui.base.ApiViewModel
import com.example.app.ui.base.BaseActivity

/**
 * DataBinding Activity基类
 * 
 * 特点：
 * 1. 自动Binding管理
 * 2. 懒加载ViewModel
 */
abstract class BaseBindingActivity<T : ViewDataBinding, VM : ApiViewModel> : BaseActivity() {
    
    /**
     * 获取DataBinding实例
     */
    lateinit var binding: T
    
    /**
     * 懒加载ViewModel
     */
    val viewModel: VM by lazy { createViewModel() }
    
    /**
     * 布局ID
     */
    abstract fun getLayoutId(): Int
    
    /**
     * 创建ViewModel
     */
    abstract fun createViewModel(): VM
    
    override fun initPresenter() {
        // setContentView both inflates the layout and installs it as the activity's content view.
        val binding = DataBindingUtil.setContentView<T>(this, getLayoutId())
        this.binding = binding

        // With a lifecycle owner, LiveData used in the layout updates the views only while the
        // activity is active.
        binding.lifecycleOwner = this
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Unbinding and clearing the owner drop the binding's hold on the views and on this
        // activity.
        binding.unbind()
        binding.lifecycleOwner = null
    }
}
