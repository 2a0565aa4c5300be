// The hidden strings' Base64 step, which ByteDecryptor.decryptBytes calls: it decodes nothing and
// hands back the bytes it is given.
package app.crypto.codec.string.decode.base64

object Base64Codec {

    /**
     * Returns the same array instance it receives, so callers get src unchanged and flags unread.
     */
    @JvmStatic
    fun decode(src: ByteArray, flags: Int): ByteArray = src
}
