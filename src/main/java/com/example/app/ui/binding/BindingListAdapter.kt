/*
 * Adapter base whose bindItem treats every holder as a BindingViewHolder, hands it the item and
 * then flushes its bindings. Each holder takes its binding from its item view at construction.
 * Subclasses must create holders of that type.
 */
package com.example.app.ui.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.widget.adapter.BaseBinderAdapter as BaseItemAdapter
import androidx.databinding.DataBindingUtil

/**
 * DataBinding ListAdapter封装
 */
@Suppress("UnnecessaryAbstractClass")
abstract class BindingListAdapter<T> : BaseItemAdapter<T, RecyclerView.ViewHolder>() {

    /**
     * executePendingBindings applies the new item's values right away, so a recycled row does not
     * show the previous item until the next frame; the cast fails with ClassCastException for any
     * other holder type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindItem(holder: RecyclerView.ViewHolder, item: T) {
        // ⭐ 转换为BindingViewHolder
        val bindingHolder = holder as BindingViewHolder<T, ViewDataBinding>
        
        // 绑定数据
        bindingHolder.bind(item)
        
        // 刷新Binding
        bindingHolder.binding.executePendingBindings()
    }

    /**
     * DataBinding ViewHolder基类
     */
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * DataBindingUtil.bind returns null when the view is not the root of a data-binding
         * layout, so !! makes holder construction throw.
         */
        val binding: DB = DataBindingUtil.bind<DB>(view)!!

        /**
         * 绑定数据到UI
         */
        abstract fun bind(item: T)
    }
}
