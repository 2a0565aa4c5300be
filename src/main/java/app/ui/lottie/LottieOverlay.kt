package app.ui.lottie

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.crypto.codec.ByteDecryptor as ByteCipher
import app.crypto.codec.ByteDecryptor
import com.android.bbctsuwm.zictsapple.R
import app.ui.attr.map.DensityUtil
import com.airbnb.lottie.LottieAnimationView

/**
 * Lottie 动画叠加层构建器
 * 支持两种使用方式：
 * 1. assets 方式：传入 assets 目录与动画文件名
 * 2. raw 资源方式：传入 raw 资源 ID
 */
class LottieOverlay(
    internal var assetsFolder: String = ByteDecryptor.decrypt(byteArrayOf(), 168),
    internal var assetName: String = ByteDecryptor.decrypt(byteArrayOf(), 60),
    internal var loop: Boolean = true
) {
    internal var rawResId: Int = 0

    /**
     * raw 资源构造函数
     * @param resId raw 资源 ID
     */
    constructor(resId: Int) : this() {
        rawResId = resId
    }

    init {
        // 特定的 assets 目录与文件名组合改用内置 raw 资源
        if (assetsFolder == ByteCipher.decrypt(byteArrayOf(), 84) && assetName == ByteCipher.decrypt(byteArrayOf(), 248)) {
            rawResId = R.raw.fruit_dragon
        }
    }

    /**
     * 创建并配置 Lottie 动画视图
     */
    fun createAnimationView(context: Context): View {
        val view = LottieAnimationView(context)
        
        if (rawResId != 0) {
            // 使用 raw 资源
            view.setAnimation(rawResId)
        } else {
            // 使用 assets 目录
            view.imageAssetsFolder = assetsFolder
            view.setAnimation(assetName)
        }
        
        if (loop) {
            view.repeatCount = ValueAnimator.INFINITE
        }
        view.playAnimation()
        return view
    }

    /**
     * 在指定的 ViewGroup 中显示 Lottie 动画
     * @param root 目标容器
     * @param anchor 动画位置锚点
     * @param dx X轴偏移量（像素）
     * @param dy Y轴偏移量（像素）
     * @param sizeDp 动画大小（dp）
     * @return 返回创建的动画视图
     */
    fun showAt(
        root: ViewGroup, 
        anchor: View, 
        dx: Int = 0, 
        dy: Int = 0, 
        sizeDp: Float = 60f
    ): View {
        val rootLoc = IntArray(2)
        val anchorLoc = IntArray(2)
        root.getLocationInWindow(rootLoc)
        anchor.getLocationInWindow(anchorLoc)

        val ctx = root.context
        val lottie = createAnimationView(ctx)

        val sizePx = DensityUtil.dpToPx(sizeDp)
        val heightPx = DensityUtil.dpToPx(sizeDp)
        val lp = ViewGroup.LayoutParams(sizePx, heightPx)

        // 水平方向从锚点视图的中线开始，垂直方向居中于锚点视图
        lottie.x = (anchorLoc[0] - rootLoc[0]).toFloat() + anchor.width / 2 + dx
        lottie.y = (anchorLoc[1] - rootLoc[1]).toFloat() + (anchor.height - heightPx) / 2 + dy

        root.addView(lottie, lp)
        return lottie
    }

    /**
     * 安全地从父容器中移除视图
     */
    fun removeFromParent(view: View?) {
        val parent = view?.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }
}
