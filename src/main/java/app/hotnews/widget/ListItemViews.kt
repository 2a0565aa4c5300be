/*
 * Renders one row of the hot-news widget list, either as a numbered entry whose tap carries its
 * text to the list's click template, or as an empty-state message chosen by a mode number.
 */
package app.hotnews.widget

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import app.storage.core.AppContext
import app.session.model.SessionInfo
import app.core.impl.ui.ResourceIds
import app.core.impl.ui.WidgetLayouts
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class ListItemViews : RemoteViews(
    AppContext.context.packageName,
    WidgetLayouts.listItem
) {

    /**
     * Shows the row and hides the empty text, because the same row view serves both states.
     */
    fun bindItem(index: Int, item: SessionInfo) {
        setViewVisibility(ResourceIds.itemRoot, View.VISIBLE)
        setViewVisibility(ResourceIds.emptyText, View.GONE)

        // The title is the one-based position, then a decoded separator, then iconUrl, so index 0
        // shows "1", the separator and the text.
        setTextViewText(
            ResourceIds.itemTitle,
            "${index + 1}${StringDecoder.decode(byteArrayOf(), 154)}${item.iconUrl}"
        )

        // Only the first row shows the divider.
        setViewVisibility(
            ResourceIds.itemDivider,
            if (index == 0) View.VISIBLE else View.GONE
        )

        // The fill-in intent carries iconUrl under a decoded key, and on tap its extras are merged
        // into the list's PendingIntent template.
        setOnClickFillInIntent(
            ResourceIds.itemRoot,
            Intent().apply {
                putExtras(
                    Bundle().apply {
                        putString(ByteDecryptor.decrypt(byteArrayOf(), 9), item.iconUrl)
                    }
                )
            }
        )
    }

    fun bindItemOrEmpty(index: Int, item: SessionInfo?, emptyMode: Int) {
        // A null item and an item with a null or empty iconUrl both fall back to the empty-state
        // text.
        if (item == null || item.iconUrl.isNullOrEmpty()) {
            showEmptyText(emptyMode)
        } else {
            bindItem(index, item)
        }
    }

    fun showEmptyText(mode: Int) {
        setViewVisibility(ResourceIds.itemRoot, View.GONE)
        setViewVisibility(ResourceIds.emptyText, View.VISIBLE)

        setTextViewText(
            ResourceIds.emptyText,
            when (mode) {
                1 -> ByteDecryptor.decrypt(byteArrayOf(), 38)
                2 -> StringDecoder.decode(byteArrayOf(), 164)
                else -> ""
            }
        )
    }
}
