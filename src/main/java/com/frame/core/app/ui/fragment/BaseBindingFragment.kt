package com.frame.core.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page kept in a binding: [inflateBinding] makes its views, and [onLazyLoad] runs once, when the
 * page first comes on screen (its first resume), so pages held by a pager load only when shown.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    protected lateinit var binding: T
    private var loaded = false

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onLazyLoad()
        }
    }

    open fun onLazyLoad() {}

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
        binding.unbind()
    }
}
