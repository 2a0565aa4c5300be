// Stands in for the turntable endpoints of the app's back-end server (LotteryApi: lottery/config/v1
// the day's remaining spins, lottery/draw/v1 one spin). It keeps each user's spins left today and the
// gold the turntable has paid, keyed by the device id (`imei`) the app sends, draws the result code
// (15, 25 or 60, the three prize sectors of the dial) and the gold it pays, and answers in the shape
// LotteryApi.Draw parses.
package stubs.server

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class LotteryArea(private val random: Random = Random.Default) : AppServer.Area {

    /** One user's turntable: the day, the spins left that day and the gold paid so far. */
    class Account {
        var day = ""
        var remaining = 0
        var gold = 0f
    }

    private val accounts = ConcurrentHashMap<String, Account>()

    /** Spins a user gets per day. */
    @Volatile
    var spinsPerDay = 50

    /** The result codes and the weights they are drawn with. */
    @Volatile
    var codes: List<Pair<Int, Int>> = listOf(15 to 20, 25 to 40, 60 to 40)

    fun account(user: String): Account = accounts.getOrPut(user) { Account() }

    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    private fun <T> withAccount(request: AppServer.Request, block: (Account) -> T): T {
        val account = account(request.params["imei"] ?: "")
        synchronized(account) {
            val day = today()
            if (account.day != day) {
                account.day = day
                account.remaining = spinsPerDay
            }
            return block(account)
        }
    }

    private fun drawCode(): Int {
        var n = random.nextInt(codes.sumOf { it.second })
        for ((code, weight) in codes) {
            if (n < weight) return code
            n -= weight
        }
        return codes.last().first
    }

    /** The gold a result pays: the code's sector sets the range. */
    private fun goldFor(code: Int): Float = when (code) {
        15 -> random.nextInt(50, 101)
        25 -> random.nextInt(20, 51)
        else -> random.nextInt(10, 31)
    }.toFloat()

    private fun state(a: Account) = JsonObject().apply {
        addProperty("remaining", a.remaining)
        addProperty("balance", a.gold)
    }

    override fun register(server: AppServer) {
        server.route("lottery/config/v1") { request ->
            withAccount(request) { a -> AppServer.Reply(state(a)) }
        }
        // One spin: refused when none is left; otherwise draws the code and pays its gold.
        server.route("lottery/draw/v1") { request ->
            withAccount(request) { a ->
                if (a.remaining <= 0) return@withAccount AppServer.Reply(state(a), 401, "no spins left today")
                a.remaining -= 1
                val code = drawCode()
                val gold = goldFor(code)
                a.gold += gold
                AppServer.Reply(state(a).apply {
                    addProperty("code", code)
                    addProperty("gold", gold)
                })
            }
        }
    }
}
