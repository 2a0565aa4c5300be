/*
 * Base fragment that inflates a data-binding layout in onCreateView, returns its root and releases
 * the binding in onDestroyView. The binding follows the view lifecycle rather than the fragment's,
 * because the fragment can outlive its view. viewModel is created by the subclass factory on first
 * access. A companion init runs a decode call once when the class is initialized.
 */
package com.example.app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.crypto.codec.ByteDecryptor as StringDecoder
import androidx.databinding.DataBindingUtil
import com.example.app.ui.base.ApiViewModel
import com.example.app.ui.base.BaseFragment

/**
 * DataBinding Fragment基类
 * 
 * 特点：
 * 1. 自动Binding管理
 * 2. 懒加载ViewModel
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {
    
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
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        val binding = DataBindingUtil.inflate<T>(
            inflater,
            getLayoutId(),
            container,
            false
        )
        this.binding = binding

        // viewLifecycleOwner makes layout observers stop when the view is destroyed, even while
        // the fragment object stays alive, for example on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        
        return binding.root  // ⭐ 返回的是根View
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The check skips cleanup when binding was never assigned, such as when a subclass
        // overrides onCreateView without calling this one.
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

    companion object {
        /**
         * The decoded result is discarded.
         */
        init {
            // 类加载时执行一次解码
            StringDecoder.decode(byteArrayOf(), 153)
        }
    }
}
