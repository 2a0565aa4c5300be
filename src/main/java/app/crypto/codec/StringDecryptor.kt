// The hidden strings' decryption step, which ByteDecryptor.decryptBytes calls: it decrypts nothing
// and hands back the bytes it is given as a string.
package app.crypto.codec

object StringDecryptor {

    /**
     * Builds the String from src as given, with the platform default charset; key is not read.
     */
    @JvmStatic
    fun decrypt(src: ByteArray, key: Int): String = String(src)
}
