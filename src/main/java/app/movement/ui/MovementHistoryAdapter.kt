/*
 * Binds each check-in item to a row showing its title, subtitle and image. The row's button text
 * and background show whether the item is done. Rows use data-binding holders built directly from
 * the inflated view.
 */
package app.movement.ui

import android.graphics.Color
import android.view.View
import app.GradientColors
import app.LayoutIds
import app.ViewIds
import app.movement.model.MovementDb.MovementHistory
import app.ui.databinding.SimpleTextBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import imageloader.ImageLoader

/**
 * 打卡记录adapter
 */
class MovementHistoryAdapter :
    BaseQuickAdapter<MovementHistory.MovementItem, BaseDataBindingHolder<SimpleTextBinding>>(LayoutIds.MOVEMENT_ITEM) {

    init {
        oOOooooO(ViewIds.CHECK_IN)
    }

    override fun convert(holder: BaseDataBindingHolder<SimpleTextBinding>, item: MovementHistory.MovementItem) {
        // If dataBinding is null, the row is left unbound.
        holder.dataBinding?.run {
            title.text = item.title
            subTitle.text = item.subTitle
            ImageLoader.loadImage(img, item.imgIds)
            // Both branches set the background and the text, so a recycled row never keeps the
            // previous item's button state.
            if (item.isDone) {
                btn.background = DrawableLoader.create(Shape.RECTANGLE).apply {
                    cornerRadius(20f)
                    solidColor("#CCD7FF")
                }.build()
                btn.text = "已打卡"
            } else {
                // Items not yet done get a left-to-right gradient from the shared start and end
                // colors plus Color.WHITE; both states use a corner radius of 20.
                btn.background = DrawableLoader.create(Shape.RECTANGLE).apply {
                    cornerRadius(20f)
                    gradient(
                        DrawableLoader.GradientAngle.LEFT_RIGHT,
                        GradientColors.START_COLOR,
                        GradientColors.END_COLOR,
                        Color.WHITE
                    )
                }.build()
                btn.text = "打卡"
            }
        }
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<SimpleTextBinding> {
        return BaseDataBindingHolder(view)
    }
}
