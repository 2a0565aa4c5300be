/*
 * Binds BooleanState rows to item_toggle views, showing an on or off image and enabled flag for
 * each row, and reports taps on btnToggle through the adapter's child click handling.
 */
package app.ui.adapter3

import android.view.View
import com.android.bbctsuwm.zictsapple.R
import app.databinding.ItemToggleBinding
import app.ui.support.Empty
import app.ui.support.Result2
import app.ui.support.Success
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ToggleAdapter : BaseQuickAdapter<BooleanState, BaseDataBindingHolder<ItemToggleBinding>>(R.layout.item_toggle) {

    init {
        // Registers the toggle view id with the adapter
        addChildClickViewIds(R.id.btnToggle)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemToggleBinding>, item: BooleanState) {
        // Both branches set the image and the enabled flag, so a recycled holder never keeps the
        // previous row's look; an enabled item yields Success and a disabled one yields Empty.
        val result: Result2<Unit> = if (item.enabled) {
            holder.dataBinding?.imageView?.setImageResource(R.drawable.ic_toggle_on)
            holder.dataBinding?.imageView?.isEnabled = true

            Success(Unit)
        } else {
            Empty
        }

        when (result) {
            is Success -> result.data
            Empty -> {
                 holder.dataBinding?.imageView?.setImageResource(R.drawable.ic_toggle_off)
                 holder.dataBinding?.imageView?.isEnabled = false
            }
        }
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<ItemToggleBinding> {
        return BaseDataBindingHolder(view)
    }
}
