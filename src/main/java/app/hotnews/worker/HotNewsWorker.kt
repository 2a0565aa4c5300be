/*
 * Runs a news refresh for the hot widget. It fetches news from the shared NewsRepository, passes
 * the data to HotWidgetProvider, then updates and refreshes the widgets on the main thread. Its
 * delay comes from the configured timeout.
 */
package app.hotnews.worker

import fragment.DefaultName
import app.image.log.LogWrapper
import app.core.channel.BaseChannel
import app.news.cache.NewsRepository
import app.core.impl.ui.hot.ConfigHolder
import app.core.impl.ui.hot.widget.WidgetUpdater
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotNewsWorker : BaseChannel() {
    /**
     * Returns the same configured timeout for every id, because the id argument is not used.
     */
    override fun getDelay(id: Int): Long {
        return ConfigHolder.instance.getTimeoutMs()
    }

    override suspend fun awaitResult(): Boolean {
        LogWrapper.log(DefaultName.instance, ByteDecryptor.decode(byteArrayOf(), 109), ByteDecryptor.decode(byteArrayOf(), 141))
        val repository = NewsRepository.getInstance()
        // Failures from fetchNews are not caught here, so they leave awaitResult before any widget
        // items change.
        val result = repository.fetchNews()
        val news = result.data
        HotWidgetProvider.setItems(news)
        // The widget calls run on Dispatchers.Main and only after setItems, so the refresh follows
        // the new items.
        withContext(Dispatchers.Main) {
            WidgetUpdater.update()
            WidgetUpdater.refreshWidgets()
        }
        return true
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 137)
        }
    }
}
