package app.adapter.base

import app.adapter.binding.BaseViewHolder2

/**
 * 使用 [BaseViewHolder2] 的 item 适配器
 */
abstract class BindingItemAdapter<T>(layoutRes: Int): BaseItemAdapter<T, BaseViewHolder2<T>>(layoutRes)
