// Stands in for the reading and watching reward endpoint of the app's back-end server
// (RewardApi: coins/receiveGold/v4), which the news and video pages call when their ring is full.
// It credits the coins of the round to the same accounts CoinsArea keeps (keyed by the device id
// `imei` the app signs into every request) and answers with the gold earned and the new balance.
// The app posts its parameters as the URL-safe Base64 of a JSON object.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64

/**
 * Falls back to the raw body when it is not valid Base64. A blank type, or coins that are missing
 * or negative, gives a 400. Otherwise the balance, day total and per-type count change under the
 * account's lock.
 */
class ReadRewardArea(private val coins: CoinsArea) : AppServer.Area {

    private val rounds = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** How many rounds of [type] (news, video) have been rewarded, over all users. */
    fun rounds(type: String): Int = rounds[type] ?: 0

    private fun params(request: AppServer.Request): JsonObject {
        val text = request.body.trim()
        val json = try {
            String(Base64.getUrlDecoder().decode(text), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            text
        }
        return JsonParser.parseString(json.ifEmpty { "{}" }).asJsonObject
    }

    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

    override fun register(server: AppServer) {
        server.route("coins/receiveGold/v4") { request ->
            val p = params(request)
            val type = p.str("type")
            val gold = p.str("coins").toIntOrNull()
            if (type.isEmpty() || gold == null || gold < 0) {
                return@route AppServer.Reply(null, 400, "bad reward: type=$type coins=${p.str("coins")}")
            }
            val account = coins.account(p.str("imei"))
            val total = synchronized(account) {
                account.balance += gold
                account.amountDay += gold
                account.counts[type] = (account.counts[type] ?: 0) + 1
                account.balance
            }
            rounds.merge(type, 1) { a, b -> a + b }
            AppServer.Reply(null, top = JsonObject().apply {
                addProperty("gold", gold)
                addProperty("totalGold", total)
            })
        }
    }
}
