// Stands in for the coin endpoints of the app's back-end server (CoinsApi: coins/Withdraw/v4
// reports a reward, coins/getVideoW/v4 the daily video, coins/getCon/v4 the ecpm and answers the
// coins an ad at that ecpm is worth, coins/Coinscfg/v4 the withdraw options, coins/Deduct/v4 a
// withdrawal, coins/History/v4 the withdraw history). It keeps each user's coin balance, today's
// coins, per-type counts and withdrawals in memory, keyed by the device id (`imei`) the app signs
// into every request, and answers in the shapes StepResponse, VideoDailyResponse, ApiResponse,
// ApiResponse2 and WithdrawResponse parse. The app posts its parameters as the URL-safe Base64 of
// a JSON object.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class CoinsArea : AppServer.Area {

    /** One user's account. */
    class Account {
        var balance = 0
        var day = ""
        var amountDay = 0
        var videoDaily = 0
        var withdrawsDay = 0
        var ecpm = ""
        val counts = HashMap<String, Int>()
        val withdrawals = ArrayList<JsonObject>()
    }

    /** A withdraw option: coins taken, money paid (yuan), how many times a user may take it. */
    class Option(val coins: Int, val money: String, val times: Int)

    private val accounts = ConcurrentHashMap<String, Account>()
    private val orders = AtomicLong(1)

    /** The withdraw options the server hands out (coins/Coinscfg/v4); 10000 coins make one yuan. */
    @Volatile
    var options: List<Option> = listOf(Option(3000, "0.3", 1), Option(10000, "1", 1), Option(50000, "5", 0), Option(100000, "10", 0))

    /** The coins an ad is worth per unit of the ecpm the app reports (coins/getCon/v4). */
    @Volatile
    var coinsPerEcpm = 10

    /** The account of [user] (its device id), made on first use. */
    fun account(user: String): Account = accounts.getOrPut(user) { Account() }

    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** The request's parameters: the JSON object the body carries as URL-safe Base64, or the query. */
    private fun params(request: AppServer.Request): JsonObject {
        val text = request.body.trim()
        if (text.isNotEmpty()) {
            val json = try {
                String(Base64.getUrlDecoder().decode(text), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                text
            }
            return JsonParser.parseString(json).asJsonObject
        }
        return JsonObject().apply { request.params.forEach { (k, v) -> addProperty(k, v) } }
    }

    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

    /** Looks up the user of the request and starts a new day's counters when the date changed. */
    private fun <T> withAccount(p: JsonObject, block: (Account) -> T): T {
        val account = account(p.str("imei"))
        synchronized(account) {
            val day = today()
            if (account.day != day) {
                account.day = day
                account.amountDay = 0
                account.videoDaily = 0
                account.withdrawsDay = 0
                account.counts.clear()
            }
            return block(account)
        }
    }

    private fun error(message: String) = AppServer.Reply(null, 400, message)

    private fun top(vararg pairs: Pair<String, Any>) = JsonObject().apply {
        pairs.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
    }

    override fun register(server: AppServer) {
        // Reports a reward: credits the coins, counts the type; answers StepResponse.
        server.route("coins/Withdraw/v4") { request ->
            val p = params(request)
            val type = p.str("type")
            val coins = p.str("coins").toIntOrNull()
            if (type.isEmpty() || coins == null || coins < 0) return@route error("bad reward: type=$type coins=${p.str("coins")}")
            withAccount(p) { a ->
                a.balance += coins
                a.amountDay += coins
                val num = (a.counts[type] ?: 0) + 1
                a.counts[type] = num
                AppServer.Reply(null, top = top("num" to num, "tip" to coins.toString(), "amount" to a.balance, "amountDay" to a.amountDay.toString(), "res" to 0, "timestamp" to p.str("timestamp")))
            }
        }
        // Counts a watched daily video; answers VideoDailyResponse.
        server.route("coins/getVideoW/v4") { request ->
            val p = params(request)
            withAccount(p) { a ->
                a.videoDaily += 1
                AppServer.Reply(JsonArray(), top = top("videoDaily" to a.videoDaily.toString(), "res" to 0, "timestamp" to p.str("timestamp")))
            }
        }
        // Records the reported ecpm; answers ApiResponse<String> with the coins an ad at that ecpm is worth.
        server.route("coins/getCon/v4") { request ->
            val p = params(request)
            val ecpm = p.str("ecpm").toIntOrNull() ?: return@route error("bad ecpm: ${p.str("ecpm")}")
            withAccount(p) { a ->
                a.ecpm = ecpm.toString()
                AppServer.Reply(com.google.gson.JsonPrimitive((maxOf(ecpm, 1) * coinsPerEcpm).toString()), top = top("res" to 0, "timestamp" to p.str("timestamp")))
            }
        }
        // The withdraw options; answers ApiResponse2.
        server.route("coins/Coinscfg/v4") {
            val list = JsonArray()
            options.forEach { o ->
                list.add(JsonObject().apply {
                    addProperty("coins", o.coins.toString())
                    addProperty("money", o.money)
                    addProperty("times", o.times.toString())
                })
            }
            AppServer.Reply(list, top = top("res" to 0))
        }
        // A withdrawal: takes the coins when the balance holds them and records the order; answers WithdrawResponse.
        server.route("coins/Deduct/v4") { request ->
            val p = params(request)
            val coins = p.str("coins").toIntOrNull()
            if (coins == null || coins <= 0) return@route error("bad withdrawal: coins=${p.str("coins")}")
            withAccount(p) { a ->
                if (a.balance < coins) {
                    return@withAccount AppServer.Reply(null, 401, "balance too low: ${a.balance} < $coins", top = top("amount" to a.balance, "amountDay" to a.amountDay.toString(), "daily" to a.withdrawsDay, "res" to 1))
                }
                a.balance -= coins
                a.withdrawsDay += 1
                val money = options.find { it.coins == coins }?.money ?: (coins / 10000.0).toString()
                a.withdrawals.add(0, JsonObject().apply {
                    addProperty("amount", money)
                    addProperty("orderId", orders.getAndIncrement().toString())
                    addProperty("date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
                    addProperty("desc", p.str("openid"))
                })
                AppServer.Reply(null, top = top("amount" to a.balance, "amountDay" to a.amountDay.toString(), "daily" to a.withdrawsDay, "res" to 0))
            }
        }
        // The user's withdrawals, newest first; answers WithdrawResponse.
        server.route("coins/History/v4") { request ->
            val p = params(request)
            withAccount(p) { a ->
                val list = JsonArray()
                a.withdrawals.forEach { list.add(it.deepCopy()) }
                AppServer.Reply(null, top = JsonObject().apply {
                    addProperty("amount", a.balance)
                    addProperty("amountDay", a.amountDay.toString())
                    addProperty("res", 0)
                    add("withdrawHistory", list)
                })
            }
        }
    }
}
