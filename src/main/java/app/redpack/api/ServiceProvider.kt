package app.redpack.api

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

object ServiceProvider {
    // Decoded on load; the result is not kept
    init {
        ByteDecryptor.decryptBytes(byteArrayOf(), 119)
    }

    val baseUrl: String = ByteDecryptor.decryptBytes(byteArrayOf(), 26)

    private val serviceLazy: Lazy<RedPackApi> = lazy(ServiceFactory)

    // Decoded on load; the result is not kept
    init {
        StringDecoder.decode(byteArrayOf(), 60)
    }

    fun getService(): RedPackApi = serviceLazy.value
}
