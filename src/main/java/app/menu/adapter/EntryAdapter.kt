/*
 * Binds each ActionEntry to a recycled list row: the title shows the entry's icon on its left, and
 * the subtitle shows either its text or, when null or empty, an indicator on its right. Taps on
 * the click area go to the adapter's child-click listener.
 */
package app.menu.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.menu.model.ActionEntry
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 操作项列表的适配器。
 */
class EntryAdapter(items: MutableList<ActionEntry>) : BaseQuickAdapter<ActionEntry, BaseViewHolder>(LayoutIds.entryItem, items) {
    init {
        addChildClickViewIds(ViewIds.entryClickArea)
    }

    override fun convert(helper: BaseViewHolder, item: ActionEntry) {
        val titleView = helper.getView<AppCompatTextView>(ViewIds.title)
        val subtitleView = helper.getView<AppCompatTextView>(ViewIds.subtitle)

        titleView.text = item.title
        // 图标作为标题左侧的 compound drawable
        val icon = ContextCompat.getDrawable(context, item.iconRes)?.apply {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here from
            // its minimum size.
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        titleView.setCompoundDrawables(icon, null, null, null)

        if (item.subtitle.isNullOrEmpty()) {
            // 无副标题时，在副标题右侧显示指示图标
            subtitleView.text = item.subtitle
            val arrow = ContextCompat.getDrawable(context, DrawableIds.indicator)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            subtitleView.setCompoundDrawables(null, null, arrow, null)
        } else {
            subtitleView.text = item.subtitle
            // Rows are reused, so the arrow from an earlier entry is cleared here.
            subtitleView.setCompoundDrawables(null, null, null, null)
        }
    }
}
