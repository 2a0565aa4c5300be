// Stands in for the config endpoints of the app's back-end server (ApiService: appCfg/v32,
// /atActive/V1, getAppVersions/V1). It keeps the remote config and the auto-config the server
// hands out, each with the time it last changed (its `mT`), and lists those times as the app
// versions, in the shapes AdInstance (RemoteConfig2) and TimedTask parse.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class ConfigArea : AppServer.Area {

    private class Held(var json: JsonObject, var mt: Long)

    private val config = Held(JsonObject(), System.currentTimeMillis())
    private val autoConfig = Held(JsonObject(), System.currentTimeMillis())

    /** Replaces the remote config (a JSON object in AdInstance's shape) the server hands out. */
    fun setConfig(json: String) = put(config, json)

    /** Replaces the auto-config (a JSON object in AdInstance's shape) the server hands out. */
    fun setAutoConfig(json: String) = put(autoConfig, json)

    private fun put(held: Held, json: String) = synchronized(held) {
        held.json = JsonParser.parseString(json).asJsonObject
        held.mt = System.currentTimeMillis()
    }

    private fun reply(held: Held) = synchronized(held) {
        AppServer.Reply(held.json.deepCopy(), mt = held.mt.toString())
    }

    override fun register(server: AppServer) {
        server.route("appCfg/v32") { reply(config) }
        server.route("atActive/V1") { reply(autoConfig) }
        server.route("getAppVersions/V1") {
            val list = JsonArray()
            listOf("1" to config, "2" to autoConfig).forEach { (type, held) ->
                list.add(JsonObject().apply {
                    addProperty("type", type)
                    addProperty("mt", synchronized(held) { held.mt }.toString())
                })
            }
            AppServer.Reply(list)
        }
    }
}
