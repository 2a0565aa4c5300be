/*
 * Adapts a ViewHost to the AdContainer interface so ad code can place a view and look up its
 * Activity, Context or LifecycleOwner. Every lookup starts from the adView field: the parent
 * ViewGroup comes from the host, and context lookups fall back from the host's activity to the
 * parent's context. Until setAdView runs, lookups return null and addADView throws. release closes
 * the host and clears the field.
 */
package ad.logger.impl

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.host.ViewHost
import app.context2.ActivityResolver
import app.adsdk.api.model.AdContainer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import androidx.lifecycle.LifecycleOwner

/**
 * 广告视图容器类
 * 负责管理广告视图的添加和上下文信息
 */
class AdViewContainer : AdContainer {

    @JvmField
    var adView: ViewHost? = null

    fun setAdView(adView: ViewHost) {
        this.adView = adView
    }

    fun getAdView(): ViewHost? {
        return this.adView
    }

    /**
     * 添加广告视图到容器中
     * @param view 要添加的广告视图
     * @param msg 添加视图时的描述信息
     * @throws Exception 当视图为空或容器不存在时抛出异常
     */
    override fun addADView(view: View?, msg: String?) {
        // A null view or a missing parent throws an exception whose text includes msg.
        if (view == null) {
            throw Exception("${ByteDecryptor.decrypt(byteArrayOf(), 125)}$msg]")
        }

        // 获取容器父视图
        val parentView = getParent() ?: throw Exception("${StringDecoder.decrypt(byteArrayOf(), 230)}$msg]")

        // 移除所有子视图后再添加新视图
        parentView.removeAllViews()
        // Clearing first leaves the new ad view as the parent's only child, so repeated calls
        // replace views rather than stack them.
        parentView.addView(view)
    }

    /**
     * 获取Activity实例
     * @return Activity实例，可能为null
     */
    override fun getActivity(): android.app.Activity? {
        // 首先尝试从广告视图获取Activity
        var context: android.app.Activity? = adView?.getActivity()

        // 如果广告视图没有Activity，则从容器父视图获取
        if (context == null) {
            // Fallback: resolves an Activity from the parent view's context when the host gives
            // none.
            val parentContext: Context? = getParent()?.context
            if (parentContext != null) {
                context = ActivityResolver.getActivity(parentContext)
            }
        }

        return context
    }

    /**
     * 获取Context上下文
     * @return Context实例，可能为null
     */
    fun getContext(): Context? {
        // 首先尝试从广告视图获取Context
        var context: Context? = adView?.getActivity()

        // 如果广告视图没有Context，则从容器父视图获取
        if (context == null) {
            // This fallback uses the parent's context directly, without resolving it to an
            // Activity.
            context = adView?.getParent()?.context
        }

        return context
    }

    /**
     * 获取容器的父视图
     * @return 父视图容器，可能为null
     */
    override fun getParent(): ViewGroup? {
        return adView?.getParent()
    }

    /**
     * 根据上下文获取关联的LifecycleOwner
     * @return LifecycleOwner实例，可能为null
     */
    fun getAdInfo(): LifecycleOwner? {
        val context = getContext()
        // Returns null when neither the host nor its parent yields a context.
        return context?.let { ActivityResolver.getFragmentActivity(it) }
    }

    /**
     * 释放资源，关闭广告视图并清理引用
     */
    fun release() {
        adView?.close()
        // Clearing the field makes later lookups return null and addADView throw until setAdView
        // is called again.
        adView = null
    }
}
