// Stands in for the app's own back-end server, whose address the code hides and which can't be
// had here. A small HTTP server on this machine (the JDK's com.sun.net.httpserver) that does the
// work of the endpoints the app's Retrofit interfaces declare, keeping its data in memory.
// Each area of endpoints is one Area class (ConfigArea: config, auto-config, app versions) that
// adds its routes to the table here; other areas (accounts, coins, chat, news) are added the same way.
// Clients are pointed at it with the system property app.api.baseUrl (see HttpClientProvider).
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class AppServer(port: Int = 0) {

    /** One request as a handler sees it: path, method, query parameters (with the signed `value` opened) and body. */
    class Request(val method: String, val path: String, val params: Map<String, String>, val body: String)

    /** What a handler answers: the `data` of the envelope, or an error code and message; [top] adds fields beside them. */
    class Reply(val data: JsonElement?, val code: Int = SUCCESS, val message: String = "", val mt: String = "", val top: JsonObject? = null)

    /** A group of endpoints that keeps its own data. */
    interface Area {
        fun register(server: AppServer)
    }

    private val routes = ConcurrentHashMap<String, (Request) -> Reply>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val gson = Gson()

    init {
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool()
    }

    /** Adds a route; [path] is matched without leading or trailing slashes. */
    fun route(path: String, handler: (Request) -> Reply) {
        routes[path.trim('/')] = handler
    }

    fun add(area: Area): AppServer = apply { area.register(this) }

    fun start(): AppServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** The base URL to give the app's clients, ending with a slash. */
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = parseQuery(exchange.requestURI.rawQuery)
        val handler = routes[path]
        val (status, json) = if (handler == null) {
            404 to envelope(Reply(null, 404, "no such endpoint: /$path"))
        } else {
            try {
                200 to envelope(handler(Request(exchange.requestMethod, path, params, body)))
            } catch (e: Exception) {
                500 to envelope(Reply(null, 500, e.toString()))
            }
        }
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The envelope ApiResponse reads: code, message, status, data and mT. */
    private fun envelope(reply: Reply): String {
        val root = JsonObject()
        root.addProperty("code", reply.code)
        root.addProperty("message", reply.message)
        root.addProperty("status", "")
        root.add("data", reply.data ?: JsonNull.INSTANCE)
        root.addProperty("mT", reply.mt)
        reply.top?.entrySet()?.forEach { (key, value) -> root.add(key, value) }
        return gson.toJson(root)
    }

    /**
     * Query parameters. The app sends its parameters signed in one `value` parameter: the
     * URL-safe Base64 of `k=v&k=v...`; those pairs are added to the map too.
     */
    private fun parseQuery(raw: String?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        raw?.split('&')?.filter { it.isNotEmpty() }?.forEach { part ->
            val i = part.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) part else part.substring(0, i), "UTF-8")
            val value = if (i < 0) "" else URLDecoder.decode(part.substring(i + 1), "UTF-8")
            map[key] = value
        }
        map["value"]?.takeIf { it.isNotEmpty() }?.let { signed ->
            val text = try {
                String(Base64.getUrlDecoder().decode(signed), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                ""
            }
            text.split('&').filter { it.contains('=') }.forEach { pair ->
                map.putIfAbsent(pair.substringBefore('='), pair.substringAfter('='))
            }
        }
        return map
    }

    companion object {
        const val SUCCESS = 200
    }
}
