/*
 * Supplies the rows of the hot-list app widget. The service hands the widget host a factory, and
 * the factory copies the display mode and item list from HotWidgetProvider's shared state on
 * creation and again on every data change. Each row is built from that snapshot by position. The
 * list always reports eight rows, so positions past the end of the items are bound with a null
 * item and the row views decide how to show them.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import fragment.DefaultName
import app.session.model.SessionInfo
import app.hotnews.widget.ListItemViews

class HotListService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return HotListViewsFactory(this)
    }


    class HotListViewsFactory(context: Context) : RemoteViewsFactory {

        /**
         * Copied from the shared state's mode and passed to every row as its style.
         */
        private var style: Int = 0

        /**
         * Snapshot of the shared item list; it may be null or shorter than the fixed row count.
         */
        private var items: List<SessionInfo?>? = null

        override fun onCreate() {
            LogWrapper.log(
                DefaultName.instance,
                StringDecoder.decode(byteArrayOf(), 50),
                StringDecoder.decode(byteArrayOf(), 105)
            )
            val preview = HotWidgetProvider.state
            style = preview.getMode()
            items = preview.getItems()
        }

        override fun getLoadingView(): RemoteViews? {
            // Returning null lets the widget host show its default loading view.
            return null
        }

        override fun onDataSetChanged() {
            LogWrapper.log(
                DefaultName.instance,
                StringDecoder.decode(byteArrayOf(), 126),
                StringDecoder.decode(byteArrayOf(), 18)
            )
            // Re-reads the shared state so rows built after a refresh use the latest mode and
            // items.
            val preview = HotWidgetProvider.state
            style = preview.getMode()
            items = preview.getItems()
        }

        override fun getViewAt(position: Int): RemoteViews {
            // getOrNull turns a missing list or an out-of-range position into null instead of
            // throwing; with three items, position 5 yields null.
            val item = items?.getOrNull(position)

            LogWrapper.log(
                DefaultName.instance,
                StringDecoder.decode(byteArrayOf(), 40),
                StringDecoder.decode(byteArrayOf(), 6) + item
            )

            val itemViews = ListItemViews()
            itemViews.bindItemOrEmpty(position,item, style)
            return itemViews
        }

        override fun getItemId(position: Int): Long {
            // Ids are just positions; with hasStableIds false they carry no identity across data
            // changes.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun getCount(): Int {
            // Fixed at eight rows no matter how many items the snapshot holds.
            return 8
        }

        override fun onDestroy() {
            LogWrapper.log(
                DefaultName.instance,
                StringDecoder.decode(byteArrayOf(), 197),
                ByteDecryptor.decode(byteArrayOf(), 187)
            )
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        companion object {
            init {
                ByteDecryptor.decode(byteArrayOf(), 233)
            }
        }

    }


}
