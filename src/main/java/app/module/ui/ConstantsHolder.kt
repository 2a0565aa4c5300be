/*
 * Exposes two strings made by ByteDecryptor as properties of a companion object. Both are computed
 * once, in declaration order, when the companion is first initialized. The decode calls in the
 * init block run right after that.
 */
package app.module.ui

import app.crypto.codec.ByteDecryptor as TextProvider
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class ConstantsHolder {

    /**
     * Because the companion is named ConstantsAccessor, Kotlin callers write
     * ConstantsHolder.identifierText, while Java callers go through
     * ConstantsHolder.ConstantsAccessor.
     */
    companion object ConstantsAccessor {
        val identifierText: String = TextProvider.identifierText()
        val initialText: String = TextProvider.initialText()

        /**
         * Runs once, after both properties above are assigned; an exception thrown here would fail
         * initialization of the whole companion.
         */
        init {
            // 解码结果未使用
            ByteDecryptor.decode(byteArrayOf(), 164)
            StringDecoder.decode(byteArrayOf(), 32)
            ByteDecryptor.decode(byteArrayOf(), 6)
            StringDecoder.decode(byteArrayOf(), 241)
            StringDecoder.decode(byteArrayOf(), 200)
            ByteDecryptor.decode(byteArrayOf(), 177)
            StringDecoder.decode(byteArrayOf(), 233)
            ByteDecryptor.decode(byteArrayOf(), 179)
            StringDecoder.decode(byteArrayOf(), 205)
            ByteDecryptor.decode(byteArrayOf(), 224)
            ByteDecryptor.decode(byteArrayOf(), 230)
            StringDecoder.decode(byteArrayOf(), 182)
            ByteDecryptor.decode(byteArrayOf(), 173)
            ByteDecryptor.decode(byteArrayOf(), 65)
            ByteDecryptor.decode(byteArrayOf(), 65)
            StringDecoder.decode(byteArrayOf(), 223)
            ByteDecryptor.decode(byteArrayOf(), 229)
            ByteDecryptor.decode(byteArrayOf(), 169)
            ByteDecryptor.decode(byteArrayOf(), 238)
            ByteDecryptor.decode(byteArrayOf(), 214)
            ByteDecryptor.decode(byteArrayOf(), 126)
            ByteDecryptor.decode(byteArrayOf(), 161)
            ByteDecryptor.decode(byteArrayOf(), 217)
            StringDecoder.decode(byteArrayOf(), 148)
        }
    }
}
