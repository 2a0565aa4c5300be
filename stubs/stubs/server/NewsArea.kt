// Stands in for the news endpoints of the app's back-end server (news.api.NewsApi, used by
// News360Repository and the lists behind NewsListApi): msgApi/v4?vgtype=getTab lists the news
// channels, msgApi/v4?vgtype=getMsg a page of one channel's articles (ctype), qihooApi/v4 a page of
// the 360 feed (all channels, newest first). It holds the channels and articles it is given; the
// API carries no page number, so each caller (its pid, else its lsn) reads a channel page by page,
// starting over after the last page. Answers in the shapes HttpResponse<List<NewsCate>> (data is
// the list) and HttpResponseWarp<List<News>> (data.data is the list).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class NewsArea(private val pageSize: Int = 10) : AppServer.Area {

    /** One article of a channel. */
    class Article(val title: String, val from: String, val url: String, val imageUrls: List<String>, val timestamp: String)

    private class Channel(val name: String, val c: String, var available: Boolean) {
        val articles = CopyOnWriteArrayList<Article>()
    }

    private val channels = CopyOnWriteArrayList<Channel>()
    private val cursors = ConcurrentHashMap<String, Int>()

    /** Adds a channel (name shown, code [c] the app asks by); an unavailable one is listed but left out by the app. */
    fun addChannel(name: String, c: String, available: Boolean = true) {
        channels.add(Channel(name, c, available))
    }

    /** Adds an article to channel [c], newest last. */
    fun addArticle(c: String, title: String, from: String, url: String, imageUrls: List<String> = emptyList(),
                   timestamp: String = System.currentTimeMillis().toString()) {
        val channel = channels.firstOrNull { it.c == c } ?: throw IllegalArgumentException("no channel $c")
        channel.articles.add(Article(title, from, url, imageUrls, timestamp))
    }

    private fun caller(request: AppServer.Request) =
        request.params["pid"]?.takeIf { it.isNotEmpty() } ?: request.params["lsn"].orEmpty()

    /** The next page of [articles] for [caller] reading [key]; after the last page it starts over. */
    private fun nextPage(caller: String, key: String, articles: List<Article>): List<Article> {
        if (articles.isEmpty()) return articles
        val cursorKey = "$caller/$key"
        synchronized(cursors) {
            val start = cursors[cursorKey]?.takeIf { it < articles.size } ?: 0
            val end = minOf(start + pageSize, articles.size)
            cursors[cursorKey] = end
            return articles.subList(start, end)
        }
    }

    private fun wrap(articles: List<Article>): JsonObject {
        val list = JsonArray()
        articles.forEach { a ->
            list.add(JsonObject().apply {
                addProperty("title", a.title)
                addProperty("from", a.from)
                addProperty("url", a.url)
                addProperty("timestamp", a.timestamp)
                add("imageUrls", JsonArray().apply { a.imageUrls.forEach { add(it) } })
            })
        }
        return JsonObject().apply { add("data", list) }
    }

    override fun register(server: AppServer) {
        server.route("msgApi/v4") { request ->
            when (request.params["vgtype"]) {
                "getTab" -> {
                    val list = JsonArray()
                    channels.forEach { ch ->
                        list.add(JsonObject().apply {
                            addProperty("name", ch.name)
                            addProperty("c", ch.c)
                            addProperty("available", ch.available)
                        })
                    }
                    AppServer.Reply(list)
                }
                "getMsg" -> {
                    val ctype = request.params["ctype"].orEmpty()
                    val channel = channels.firstOrNull { it.c == ctype }
                        ?: return@route AppServer.Reply(null, 404, "no channel $ctype")
                    // Newest first.
                    AppServer.Reply(wrap(nextPage(caller(request), ctype, channel.articles.reversed())))
                }
                else -> AppServer.Reply(null, 400, "unknown vgtype ${request.params["vgtype"]}")
            }
        }
        server.route("qihooApi/v4") { request ->
            val all = channels.flatMap { it.articles }.sortedByDescending { it.timestamp.toLongOrNull() ?: 0L }
            AppServer.Reply(wrap(nextPage(caller(request), "qihoo", all)))
        }
    }
}
