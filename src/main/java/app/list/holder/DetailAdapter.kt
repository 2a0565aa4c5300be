/*
 * Shows a paged list mixing two row kinds, each mapped to a layout whose id doubles as the item
 * type. convert routes by itemType to a binder that casts the item to its model, loads a rounded
 * cover and fills text. The detail binder also styles two action views from the model's flags and
 * colours. LoadMoreModule adds the library's load-more support.
 */
package app.list.holder

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.base.adapter.Identified
import app.base.kit.ui.view.ext.applyStyle
import app.base.kit.ui.view.ext.loadImage
import app.ui.fragment.AppContextHolder
import app.main.core.config.AdInstance
import app.config.ChartLayout
import app.chat.model.ChatItem
import app.chat.model.MessageItemViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import imaging.core.util.ImageLoader

class DetailAdapter : BaseMultiItemQuickAdapter<Identified, BaseViewHolder>(), LoadMoreModule {

    init {
        // The type value is also passed as the layout, so each type inflates the layout with the
        // same id.
        addItemType(ChartLayout.itemImage, ChartLayout.itemImage)
        addItemType(ChartLayout.itemDetail, ChartLayout.itemDetail)
    }

    override fun convert(holder: BaseViewHolder, item: Identified) {
        when (item.itemType) {
            // Items of any other type match no branch and nothing is bound.
            ChartLayout.itemImage -> bindImageItem(holder, item)
            ChartLayout.itemDetail -> bindDetailItem(holder, item)
        }
    }

    fun bindImageItem(holder: BaseViewHolder, item: Identified) {
        // Every itemImage item must be a ChatItem, or the cast throws ClassCastException.
        val chatItem = item as ChatItem
        // title serves as the image url and iconRes as the placeholder resource.
        holder.getView<ImageView>(AdInstance.coverImage).loadImage(
            url = chatItem.title,
            transform = ImageLoader.roundCorners(AppContextHolder.appContext(), 3),
            placeholderRes = chatItem.iconRes
        )
        holder.setText(AdInstance.titleText, chatItem.subtitle)
        holder.setText(AdInstance.summaryText, chatItem.summary)
    }

    fun bindDetailItem(holder: BaseViewHolder, item: Identified) {
        // Every itemDetail item must be a MessageItemViewModel, or the cast throws.
        val model = item as MessageItemViewModel
        holder.getView<ImageView>(AdInstance.coverImage).loadImage(
            url = model.title,
            transform = ImageLoader.roundCorners(AppContextHolder.appContext(), 3),
            placeholderRes = model.sortOrder
        )

        holder.setText(AdInstance.titleText, model.subtitle)
        // Both action views are visible only while checked is false; it is read once at bind time,
        // so a later change needs a rebind.
        holder.getView<View>(AdInstance.primaryAction).applyStyle(
            visible = !model.checked.get(),
            baseColor = model.normalColor,
            pressedColor = model.clickedColor
        )
        holder.setText(AdInstance.secondaryText, model.summary)
        // This view takes its base colour from textSize and its pressed colour from dividerColor.
        holder.getView<View>(AdInstance.secondaryAction).applyStyle(
            visible = !model.checked.get(),
            baseColor = model.textSize,
            pressedColor = model.dividerColor
        )
    }
}
