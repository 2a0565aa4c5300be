/*
 * Supplies ItemViewBinder with the toast layout: createRootView inflates ToastBinding and stores
 * it, and the getters return its action, thumbnail and container views.
 */
package app.ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.ad.databinding.ToastBinding
import app.ui.binder.ItemViewBinder
import app.ad.display.AdDisplayInfo

/**
 * Toast 样式的视图工厂
 * 
 * 继承自 ItemViewBinder，负责创建根视图并提供各子视图。
 */
class ToastViewFactory : ItemViewBinder() {

    lateinit var binding: ToastBinding

    /**
     * Each call replaces binding, so getters then return views from the newest layout; calling a
     * getter first throws on the uninitialized lateinit.
     */
    override fun createRootView(context: Context, parent: ViewGroup, data: AdDisplayInfo): View {
        binding = ToastBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getActionView(): View {
        return binding.action
    }

    override fun getThumbnailView(): ImageView {
        return binding.thumbnail
    }
    
    override fun getContainerView(): ViewGroup {
        return binding.container
    }
}
