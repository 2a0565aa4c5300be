/*
 * Builds the remote views for the hot-news home-screen widget: a date header, a headline area with
 * click targets, and a scrolling list backed by a remote adapter. update runs the three binders in
 * turn, and each writes only its own views, so any one can be called alone to refresh part of the
 * widget. Headline text and click targets come from the shared HotWidgetProvider.state. List rows
 * are supplied by HotListService, and each row's fill-in intent completes the click template set
 * in bindList. Every string key, action and date pattern here is produced at run time through
 * ByteDecryptor.
 */
package app.hotnews.widget

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity

import app.web.WebPageActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.ad.view.DpSdkInitializer
import app.core.impl.ui.ResourceIds
import app.core.impl.ui.WidgetLayouts
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.context.AppContext

class HotNewsWidgetViews : RemoteViews(
    AppContext.getContext().packageName,
    WidgetLayouts.hotNewsWidget
) {

    companion object {
        // Indexed by Calendar.DAY_OF_WEEK - 1
        @JvmField
        val weekdayNames: List<String> = listOf()

        init {
            // Called for its side effects; the result is not used
            ByteDecryptor.decrypt(byteArrayOf(), 174)
        }
    }

    fun update() {
        bindDate()
        bindHotNews()
        bindList()
    }

    fun bindHotNews() {
        val preview = HotWidgetProvider.state
        // When the title is empty, the headline falls back to a decoded prefix followed by the
        // summary, so an empty title with summary "X" shows that prefix and then "X".
        val title = preview.getTitle().takeIf { it.isNotEmpty() }
            ?: StringDecoder.decode(byteArrayOf(), 31) + preview.getSummary()

        setTextViewText(ResourceIds.titleText, title)
        // Tapping the headline opens HotInputActivity with the current title, which may be empty.
        // Request codes 0 to 3 differ across this class so the PendingIntents stay separate,
        // because under FLAG_UPDATE_CURRENT an equal intent with the same code would have its
        // extras overwritten.
        setOnClickPendingIntent(
            ResourceIds.titleText,
            PendingIntent.getActivity(
                AppContext.getContext(),
                0,
                Intent(AppContext.getContext(), HotInputActivity::class.java).apply {
                    putExtra(StringDecoder.decode(byteArrayOf(), 221), preview.getTitle())
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // A non-empty title opens the web page with three extras: the title, the title resolved
        // through DpSdkInitializer, and the number 2. Otherwise HotNewsActivity opens with only
        // the summary.
        val contentIntent = if (preview.getTitle().isNotEmpty()) {
            Intent(AppContext.getContext(), WebPageActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 67), preview.getTitle())
                putExtra(StringDecoder.decode(byteArrayOf(), 222), DpSdkInitializer.instance.resolve(preview.getTitle()))
                putExtra(StringDecoder.decode(byteArrayOf(), 241), 2)
            }
        } else {
            Intent(AppContext.getContext(), HotNewsActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 23), preview.getSummary())
            }
        }

        setOnClickPendingIntent(
            ResourceIds.contentArea,
            PendingIntent.getActivity(
                AppContext.getContext(),
                1,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // The refresh button sends a broadcast back to HotWidgetProvider with a decoded action
        // instead of opening an activity.
        setOnClickPendingIntent(
            ResourceIds.refreshButton,
            PendingIntent.getBroadcast(
                AppContext.getContext(),
                2,
                Intent(AppContext.getContext(), HotWidgetProvider::class.java).apply {
                    action = ByteDecryptor.decrypt(byteArrayOf(), 46)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    fun bindList() {
        val serviceIntent = Intent(AppContext.getContext(), HotListService::class.java).apply {
            // toUri here is the Intent's own method, so the intent's URI form becomes its data;
            // Intent.filterEquals compares data but not extras, so this keeps the service intent
            // distinct.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }

        setRemoteAdapter(ResourceIds.listView, serviceIntent)
        // The template holds the fixed part of every row's click, and each row's fill-in intent
        // from ListItemViews adds its extras when that row is tapped.
        setPendingIntentTemplate(
            ResourceIds.listView,
            PendingIntent.getActivity(
                AppContext.getContext(),
                3,
                Intent(AppContext.getContext(), HotNewsActivity::class.java).apply {
                    putExtra(ByteDecryptor.decrypt(byteArrayOf(), 84), ResourceIds.listView)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    fun bindDate() {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives 0 to 6; a
        // Monday gives 2 and index 1.
        val weekdayIndex = calendar.get(Calendar.DAY_OF_WEEK)

        // Both patterns are decoded, so the text of the two date views depends only on those
        // patterns and the default locale.
        val dateFormat = SimpleDateFormat(ByteDecryptor.decrypt(byteArrayOf(), 138), Locale.getDefault())
        val secondaryDateFormat = SimpleDateFormat(ByteDecryptor.decrypt(byteArrayOf(), 172), Locale.getDefault())

        setTextViewText(ResourceIds.dateText, dateFormat.format(calendar.time))
        setTextViewText(ResourceIds.weekdayText, weekdayNames[weekdayIndex - 1])
        setTextViewText(ResourceIds.dateSubText, secondaryDateFormat.format(calendar.time))
    }
}
