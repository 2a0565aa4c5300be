/*
 * Binds RankItem rows into the grid layout and makes each row clickable by its position. convert
 * fills the image, title and description views, then attaches a new GridItemClickListener that
 * holds the same holder. On click, the listener reads the holder's layout position and passes a
 * route string from ByteDecryptor to RouteNavigator, using the app-wide context.
 */
package app.redpacket.adapter

import android.view.View
import app.navigation.router.RouteNavigator
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ranking.model.RankItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.core.runtime.AppRuntime
import app.redpacket.module.LayoutRes
import app.redpacket.module.ViewIds

class GridItemAdapter : BaseQuickAdapter<RankItem, BaseViewHolder>(LayoutRes.gridItem) {
    // Each row position opens its own route.
    class GridItemClickListener(private val holder: BaseViewHolder?) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // The position is read when the click happens, not when the row is bound, so a
            // recycled holder routes by its current row. Positions above 1 do nothing, and a null
            // holder throws here.
            when (holder!!.layoutPosition) {
                0 -> {
                    RouteNavigator.navigateTo(
                        AppRuntime.AppContextHolder.context,
                        ByteDecryptor.decryptBytes(byteArrayOf(), 231)
                    )
                }

                1 -> RouteNavigator.navigateTo(
                    AppRuntime.AppContextHolder.context,
                    StringDecoder.decode(byteArrayOf(), 83)
                )
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: RankItem) {
        // item.count is used as the drawable resource id, so it must name an existing resource.
        holder.setImageResource(ViewIds.imageId, item.count)
        holder.setText(ViewIds.titleId, item.title)
        holder.setText(ViewIds.descriptionId, item.description)

        holder.itemView.setOnClickListener(GridItemAdapter.GridItemClickListener(holder))
    }
}
