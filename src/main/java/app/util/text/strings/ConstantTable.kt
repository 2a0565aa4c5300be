/*
 * Each text is produced anew by the decoder from a byte array and an index on every call.
 */
package app.util.text.strings

import app.crypto.codec.ByteDecryptor

/**
 * Fixed texts the code keeps hidden; each one comes from the hidden-string decoder.
 */
object ConstantTable {

    fun stampPrefix(): String = ByteDecryptor.decrypt(byteArrayOf(), 0)

    fun stampSuffix(): String = ByteDecryptor.decrypt(byteArrayOf(), 1)
}
