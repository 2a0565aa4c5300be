/*
 * Makes a centre-cropped image view for a native ad from a picture address. It can also wrap any
 * ad view so that the name of its source sits over the bottom-right corner.
 */
package ui.nativead

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.vellafen.api.biz.ad.entity.ad.AdSource

/**
 * 原生广告视图：SDK 不给视图时按图片地址建图片视图；并标出广告来源
 */
object NativeViewFactory {

    fun createView(context: Context, picUrl: String, creativeType: Int, lifecycleOwner: LifecycleOwner?): View {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // An empty picUrl skips loading and returns a blank ImageView; otherwise Glide fills the
        // view asynchronously.
        if (picUrl.isNotEmpty()) {
            Glide.with(context).load(picUrl).into(image)
        }
        return image
    }

    /** 广告视图右下角标出来源平台，未知来源时原样返回 */
    fun bind(nativeView: View, baseSource: AdSource, manuSource: AdSource): View {
        // manuSource wins unless it is UNKNOWN. For example, manu UNKNOWN with base set to a known
        // source shows base's name, and both UNKNOWN returns nativeView unchanged.
        val source = if (manuSource != AdSource.UNKNOWN) manuSource else baseSource
        if (source == AdSource.UNKNOWN) return nativeView
        val layout = FrameLayout(nativeView.context)
        // nativeView must have no parent yet, or addView throws. The label is added after it, so
        // it draws over the ad view.
        layout.addView(nativeView, FrameLayout.LayoutParams(-1, -2))
        val label = TextView(nativeView.context)
        label.text = source.name
        layout.addView(label, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.BOTTOM))
        return layout
    }
}
