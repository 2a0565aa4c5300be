package app.flow.model

import android.annotation.SuppressLint
import android.os.Parcelable
import app.crypto.codec.ByteDecryptor
import app.config.remote.RemoteConfig
import java.util.LinkedHashMap
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class FlowParams(
    val flowId: Int,
    val persistent: Boolean,
    val pathName: String,
) : Parcelable {
    var callbackUrl: String? = null
    var extras: Map<String, String>? = null
    var slot: Int = 0
    var trackingId: String? = null
    var sourceTag: String? = null
    var cacheKey: String? = null
    var active: Boolean = false
    val timeoutSec = RemoteConfig.loadConfig()?.splashConfig?.sizeValue ?: 3
    val maxRetries = RemoteConfig.loadConfig()?.splashConfig?.imageKey ?: 5
    var tag: String = ""

    var extraParam: String = ""
    var region = ""
    var token = ""

    fun toParamMap(): Map<String, String> {
        val mt = extras?.toMutableMap() ?: LinkedHashMap()
        mt[ByteDecryptor.decryptBytes(byteArrayOf(), 150)] = extraParam
        return mt
    }
}
