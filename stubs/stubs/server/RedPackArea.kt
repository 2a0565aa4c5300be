// Stands in for the red-packet group endpoints of the app's back-end server (RedPackApi):
// redPackUser/v5/guest_login (an account for the device), wx_login, bind_wx, get_user, wallet (the
// red-ticket balance, the cash-out amounts and the withdraw history), withdraw, quick_award_common
// (a red-packet award), and redPackMsg/v1/get_session (the group sessions) and send_msg (the
// messages queued in the groups). It keeps the accounts, their balances, withdrawals and tokens,
// the sessions and each session's messages in memory. The app sends each request's parameters as
// a JSON object in the query parameter `value`, and reads the answers as ApiResponse/ApiResponse2.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps each account once, in accounts by userid, with byDevice and byOpenid pointing at the same
 * objects, so changes through either login are seen everywhere. Every route except the two logins
 * needs a matching userid and apiToken, and each account changes only under its own lock. An
 * amount whose times is 0 or less never has uses left. A withdrawal checks uses before balance and
 * then removes yuan times ticketsPerYuan (0.3 yuan at 10000 is 3000 tickets). An award is max(ecpm
 * truncated, 1) times ticketsPerEcpm, so an ecpm of 0.5 gives 10. send_msg returns every session
 * when no asked value names a known session.
 */
class RedPackArea : AppServer.Area {

    /** One user's account. */
    class Account(val userid: String, val apiToken: String) {
        var redTicket = 0
        var openid = ""
        var nickName = ""
        var head = ""
        var logins = 0
        /** Withdrawals taken per amount (yuan), to count against each amount's limit. */
        val taken = HashMap<String, Int>()
        val history = ArrayList<JsonObject>()
    }

    /** A cash-out amount: money (yuan), how many times a user may take it. */
    class Amount(val amount: String, val times: Int)

    /** A group session and the messages the server has for it, oldest first. */
    class Session(val gid: Int, val sessionId: String, val name: String, val icon: String = "") {
        val messages = CopyOnWriteArrayList<JsonObject>()
    }

    private val accounts = ConcurrentHashMap<String, Account>()
    private val byDevice = ConcurrentHashMap<String, Account>()
    private val byOpenid = ConcurrentHashMap<String, Account>()
    private val ids = AtomicInteger(1000)
    private val messageIds = AtomicInteger(1)

    /** The group sessions handed out by redPackMsg/v1/get_session. */
    val sessions = CopyOnWriteArrayList<Session>()

    /** The cash-out amounts of the wallet. */
    @Volatile
    var amounts: List<Amount> = listOf(Amount("0.3", 1), Amount("1", 1), Amount("5", 0), Amount("10", 0))

    /** Red tickets per yuan. */
    @Volatile
    var ticketsPerYuan = 10000

    /** The red tickets an award is worth per unit of the ecpm the app reports. */
    @Volatile
    var ticketsPerEcpm = 10

    /** Adds a group session. */
    fun addSession(gid: Int, sessionId: String, name: String): Session = Session(gid, sessionId, name).also { sessions.add(it) }

    /** Queues a message in a session (type "0" a plain message, "1" a new red packet). */
    fun post(sessionId: String, sender: String, text: String, type: String = "0"): JsonObject {
        val session = sessions.first { it.sessionId == sessionId }
        val message = JsonObject().apply {
            addProperty("mid", messageIds.getAndIncrement())
            addProperty("head", "")
            addProperty("message", text)
            addProperty("name", sender)
            addProperty("type", type)
            addProperty("sessionId", sessionId)
            addProperty("isRead", 0)
            addProperty("msgTime", System.currentTimeMillis())
            addProperty("notifyState", 0)
        }
        session.messages.add(message)
        return message
    }

    fun account(userid: String): Account? = accounts[userid]

    private fun params(request: AppServer.Request): JsonObject {
        val text = request.params["value"]?.takeIf { it.isNotBlank() } ?: request.body
        if (text.isBlank()) return JsonObject()
        return JsonParser.parseString(text).asJsonObject
    }

    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun error(message: String) = AppServer.Reply(null, 400, message)

    /** The signed-in account of the request (userid and apiToken), or null. */
    private fun signedIn(p: JsonObject): Account? {
        val account = accounts[p.str("userid")] ?: return null
        return if (account.apiToken == p.str("apiToken")) account else null
    }

    private fun newAccount(): Account {
        val account = Account(ids.getAndIncrement().toString(), UUID.randomUUID().toString())
        accounts[account.userid] = account
        return account
    }

    private fun user(a: Account, isNew: Boolean) = JsonObject().apply {
        addProperty("redTicket", a.redTicket)
        addProperty("apiToken", a.apiToken)
        addProperty("isNew", if (isNew) "1" else "0")
        addProperty("userid", a.userid)
        addProperty("openid", a.openid)
        addProperty("nickName", a.nickName)
        addProperty("head", a.head)
        addProperty("userType", if (a.openid.isEmpty()) "guest" else "wx")
    }

    private fun exchange(a: Account) = a.redTicket.toDouble() / ticketsPerYuan

    private fun amountList(a: Account) = JsonArray().apply {
        amounts.forEach { o ->
            val left = if (o.times <= 0) 0 else maxOf(o.times - (a.taken[o.amount] ?: 0), 0)
            add(JsonObject().apply {
                addProperty("amount", o.amount)
                addProperty("desc", "")
                addProperty("isComplete", o.times > 0 && left == 0)
                addProperty("type", 0)
                addProperty("total_num", o.times)
                addProperty("day_num", left)
            })
        }
    }

    private fun historyList(a: Account) = JsonArray().apply { a.history.forEach { add(it.deepCopy()) } }

    override fun register(server: AppServer) {
        // An account for the device (its android id), made on the first call.
        server.route("redPackUser/v5/guest_login") { request ->
            val p = params(request)
            val device = p.str("id").ifEmpty { p.str("androidid") }
            val account = byDevice.getOrPut(device) { newAccount() }
            synchronized(account) {
                account.logins += 1
                AppServer.Reply(user(account, account.logins == 1))
            }
        }
        // WeChat login: LoginViewModel hands over nickname, head and openid as uid, appid and channel.
        server.route("redPackUser/v5/wx_login") { request ->
            val p = params(request)
            val openid = p.str("channel")
            if (openid.isEmpty()) return@route error("no openid")
            val account = byOpenid.getOrPut(openid) { newAccount().also { it.openid = openid } }
            synchronized(account) {
                account.logins += 1
                account.nickName = p.str("uid")
                account.head = p.str("appid")
                AppServer.Reply(user(account, account.logins == 1))
            }
        }
        server.route("redPackUser/v5/bind_wx") { request ->
            val p = params(request)
            val account = signedIn(p) ?: return@route error("not signed in")
            synchronized(account) {
                account.openid = p.str("openid")
                account.nickName = p.str("nickName")
                account.head = p.str("head")
                byOpenid[account.openid] = account
                AppServer.Reply(user(account, false))
            }
        }
        server.route("redPackUser/v5/get_user") { request ->
            val account = signedIn(params(request)) ?: return@route error("not signed in")
            synchronized(account) { AppServer.Reply(user(account, false)) }
        }
        server.route("redPackUser/v5/wallet") { request ->
            val account = signedIn(params(request)) ?: return@route error("not signed in")
            synchronized(account) {
                AppServer.Reply(JsonObject().apply {
                    addProperty("redTicket", account.redTicket)
                    addProperty("redDesc", "")
                    add("amountList", amountList(account))
                    add("withdrawHistory", historyList(account))
                    addProperty("exchange", exchange(account))
                })
            }
        }
        // Takes one cash-out amount when the balance holds it and the amount has uses left.
        server.route("redPackUser/v5/withdraw") { request ->
            val p = params(request)
            val account = signedIn(p) ?: return@route error("not signed in")
            val option = amounts.find { it.amount == p.str("amount") } ?: return@route error("no such amount: ${p.str("amount")}")
            synchronized(account) {
                val yuan = option.amount.toDouble()
                val left = if (option.times <= 0) 0 else option.times - (account.taken[option.amount] ?: 0)
                val message: String
                val ok = when {
                    left <= 0 -> { message = "no withdrawals of ${option.amount} left"; false }
                    exchange(account) < yuan -> { message = "balance too low"; false }
                    else -> {
                        account.redTicket -= (yuan * ticketsPerYuan).toInt()
                        account.taken[option.amount] = (account.taken[option.amount] ?: 0) + 1
                        account.history.add(0, JsonObject().apply {
                            addProperty("date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
                            addProperty("amount", option.amount)
                            addProperty("desc", p.str("label"))
                        })
                        message = ""
                        true
                    }
                }
                AppServer.Reply(JsonObject().apply {
                    addProperty("withdrawSucc", ok)
                    addProperty("withdrawMessage", message)
                    addProperty("redTicket", account.redTicket)
                    add("amountList", amountList(account))
                    add("withdrawHistory", historyList(account))
                })
            }
        }
        // A red-packet award: the red tickets an ad at the reported ecpm is worth.
        server.route("redPackUser/v5/quick_award_common") { request ->
            val p = params(request)
            val account = signedIn(p) ?: return@route error("not signed in")
            val ecpm = p.str("ecpm").toDoubleOrNull() ?: return@route error("bad ecpm: ${p.str("ecpm")}")
            synchronized(account) {
                val award = maxOf(ecpm.toInt(), 1) * ticketsPerEcpm
                account.redTicket += award
                AppServer.Reply(JsonObject().apply {
                    addProperty("awardType", p.str("scene"))
                    addProperty("award", award.toString())
                    addProperty("redTicket", account.redTicket)
                    addProperty("redDesc", "")
                    addProperty("exchange", String.format(Locale.US, "%.2f", exchange(account)))
                })
            }
        }
        server.route("redPackMsg/v1/get_session") { request ->
            signedIn(params(request)) ?: return@route error("not signed in")
            val list = JsonArray()
            sessions.forEach { s ->
                list.add(JsonObject().apply {
                    addProperty("gid", s.gid)
                    addProperty("pid", "")
                    addProperty("sessionIcon", s.icon)
                    addProperty("sessionId", s.sessionId)
                    addProperty("sessionName", s.name)
                    addProperty("minMsgTime", 2)
                    addProperty("maxMsgTime", 3)
                })
            }
            AppServer.Reply(list)
        }
        // The messages of the session named in the request (its one non-account field), or of
        // every session; each group with the pause the app leaves between its messages.
        server.route("redPackMsg/v1/send_msg") { request ->
            val p = params(request)
            signedIn(p) ?: return@route error("not signed in")
            val asked = p.entrySet().filter { it.key != "userid" && it.key != "apiToken" }.map { it.value.asString }.toSet()
            val list = JsonArray()
            sessions.filter { asked.isEmpty() || it.sessionId in asked || asked.none { a -> sessions.any { s -> s.sessionId == a } } }.forEach { s ->
                val queue = JsonArray()
                s.messages.forEach { queue.add(it.deepCopy()) }
                list.add(JsonObject().apply {
                    addProperty("maxMsgTime", 3)
                    addProperty("minMsgTime", 1)
                    add("queue", queue)
                    addProperty("sessionIcon", s.icon)
                    addProperty("sessionId", s.sessionId)
                    addProperty("sessionName", s.name)
                })
            }
            AppServer.Reply(list)
        }
    }
}
