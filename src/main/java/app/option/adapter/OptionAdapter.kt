/*
 * Fills each movement item row with its title, subtitle and icon. It styles the action button by
 * the item's isDone flag: a flat rounded color when done, or a left-to-right gradient otherwise,
 * each with its own decoded label. Taps on the ACTION view reach the base adapter's child-click
 * handling.
 */
package app.option.adapter

import android.view.View
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.schedule.Colors
import app.schedule.ItemType
import app.schedule.ViewIds
import app.schedule.databinding.OptionItemBinding
import app.movement.model.MovementDb as Catalog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import common.image.loader.ImageLoader

class OptionAdapter : BaseQuickAdapter<Catalog.MovementHistory.MovementItem, BaseDataBindingHolder<OptionItemBinding>>(ItemType.OPTION) {

    init {
        // Registering the view here is what lets a tap on it reach the adapter's child-click
        // listener.
        addChildClickViewIds(ViewIds.ACTION)
    }

    override fun convert(holder: BaseDataBindingHolder<OptionItemBinding>, item: Catalog.MovementHistory.MovementItem) {
        // When dataBinding is null the whole block is skipped and nothing in the row is set.
        holder.dataBinding?.apply {
            keyView.text = item.title
            labelView.text = item.subTitle
            ImageLoader.load(iconView, item.imgIds)
            // Both branches rebuild the background and set the text, so a recycled holder never
            // keeps the other state's button.
            if (item.isDone) {
                actionButton.background = DrawableLoader.builder(Shape.RECTANGLE).apply {
                    radius(20f)
                    color(StringDecoder.decode(byteArrayOf(), 76))
                }.build()
                actionButton.text = StringDecoder.decode(byteArrayOf(), 201)
            } else {
                actionButton.background = DrawableLoader.builder(Shape.RECTANGLE).apply {
                    radius(20f)
                    gradient(DrawableLoader.GradientAngle.LEFT_RIGHT, Colors.GRADIENT_START, Colors.GRADIENT_END, -1)
                }.build()
                actionButton.text = StringDecoder.decode(byteArrayOf(), 122)
            }
        }
    }

    /**
     * Wraps the inflated view in a data-binding holder so convert can reach OptionItemBinding
     * through dataBinding.
     */
    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<OptionItemBinding> =
        BaseDataBindingHolder(view)

}
