/*
 * Multi-type list adapter that maps view types 0, 1 and 2 to the HEADER, ITEM and FOOTER entries
 * and binds RecordKey text into them.
 */
package app.step.ui.adapter.typed

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.base.adapter.BaseProviderAdapter
import app.main.core.feature.record.model.RecordKey
import app.typed.StepType
import app.typed.RecordIds

class StepTypeAdapter : BaseProviderAdapter<RecordKey, BaseViewHolder>() {
    init {
        addItemType(0, StepType.HEADER)
        addItemType(1, StepType.ITEM)
        addItemType(2, StepType.FOOTER)
    }

    override fun convert(holder: BaseViewHolder, item: RecordKey) {
        // Footer rows (type 2) bind nothing; headers show only the label, and items show both name
        // and label.
        when (holder.itemViewType) {
            0 -> holder.setText(RecordIds.headerText, item.label)
            1 -> {
                holder.setText(RecordIds.nameText, item.name)
                holder.setText(RecordIds.labelText, item.label)
            }
        }
    }
}
