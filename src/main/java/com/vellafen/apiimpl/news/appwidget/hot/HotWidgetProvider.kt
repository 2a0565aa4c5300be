/*
 * Drives the hot-news home screen widget and owns the state its list reads. A process-wide
 * ListPreview held in an atomic reference carries the mode, title and items; the companion setters
 * write into it and HotListService's factory reads it back. Placing the first widget schedules all
 * background work and removing the last one cancels it. Each update rebuilds the views for every
 * widget id, and one broadcast action redraws the widget at once when no items exist before
 * scheduling a hot-news job.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import fragment.DefaultName
import app.session.model.SessionInfo
import app.model2.ListPreview
import app.core.impl.ui.hot.widget.WidgetUpdater
import app.hotnews.widget.HotNewsWidgetViews
import app.hotnews.worker.WorkerScheduler
import java.util.concurrent.atomic.AtomicReference

class HotWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Seeded with a fresh ListPreview; nothing here ever stores null in it.
         */
        private val sharedRef: AtomicReference<ListPreview> = AtomicReference(ListPreview())

        init {
            StringDecoder.decode(byteArrayOf(), 7)
            StringDecoder.decode(byteArrayOf(), 11)
            StringDecoder.decode(byteArrayOf(), 64)
        }

        /**
         * Returns the shared preview, creating and storing a new one if the reference is empty;
         * callers change this object in place rather than replacing it.
         */
        val state: ListPreview
            get() = (sharedRef.get() ?: ListPreview().apply { sharedRef.set(this) })

        fun setStatus(status: Int) {
            // The status becomes the preview's mode, which the list factory reads as its row
            // style.
            state.setMode(status)
        }

        fun setMessage(msg: String?) {
            // A null message is replaced before storing, so the title is never set to null.
            state.setTitle(msg ?: "")
        }

        fun setItems(list: List<SessionInfo>?) {
            // Items are stored as given, null included; the list factory picks them up on its next
            // create or data change.
            state.setItems(list)
        }

    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        LogWrapper.log(
            DefaultName.instance,
            ByteDecryptor.decode(byteArrayOf(), 180),
            StringDecoder.decode(byteArrayOf(), 157)
        )
        // onEnabled runs when the first instance of this widget is placed, so the work is
        // scheduled once for all instances.
        WorkerScheduler.scheduleAll()
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        LogWrapper.log(
            DefaultName.instance,
            ByteDecryptor.decode(byteArrayOf(), 208),
            ByteDecryptor.decode(byteArrayOf(), 227)
        )

        // onDisabled runs after the last instance is removed, so all scheduled work stops
        // together.
        WorkerScheduler.cancelAll()
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogWrapper.log(
            DefaultName.instance,
            ByteDecryptor.decode(byteArrayOf(), 132),
            StringDecoder.decode(byteArrayOf(), 15)
        )

        // Any null argument ends the update without touching any widget.
        if (context == null) return
        if (appWidgetManager == null) return
        if (appWidgetIds == null) return

        // 每个小工具实例有单独的id
        for (appWidgetId in appWidgetIds) {

            // 构建出远程调用视图
            val views = HotNewsWidgetViews()
            // Views are filled before being handed to the manager, which replaces that widget's
            // whole layout with them.
            views.update()
            // 通知系统
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        LogWrapper.log(
            DefaultName.instance,
            StringDecoder.decode(byteArrayOf(), 105),
            StringDecoder.decode(byteArrayOf(), 115)
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogWrapper.log(
            DefaultName.instance,
            ByteDecryptor.decode(byteArrayOf(), 247),
            ByteDecryptor.decode(byteArrayOf(), 107)
        )
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogWrapper.log(
            DefaultName.instance,
            StringDecoder.decode(byteArrayOf(), 46),
            StringDecoder.decode(byteArrayOf(), 137)
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first so the base class still dispatches the standard widget broadcasts to
        // the callbacks above; the code below only adds handling for one further action.
        super.onReceive(context, intent)
        if (context == null) return
        if (intent == null) return

        // A broadcast without an action gets only the base dispatch.
        val action = intent.action ?: return

        LogWrapper.log(DefaultName.instance, ByteDecryptor.decode(byteArrayOf(), 122), ByteDecryptor.decode(byteArrayOf(), 68) + action)


        if (action == StringDecoder.decode(byteArrayOf(), 39)) {

            // 若当前无数据，直接更新当前状态
            val items = state.getItems()
            // An empty or null list sets status 1 and redraws right away, while a list of, say,
            // three items skips straight to scheduling.
            if (items.isNullOrEmpty()) {
                setStatus(1)
                WidgetUpdater.update()
                WidgetUpdater.refreshWidgets()
            }

            // The hot-news job is scheduled whether or not items were already present.
            WorkerScheduler.scheduleHotNews()
        }

    }


}
