/*
 * Gives Channel implementations defaults: setEnabled is ignored, isEnabled always returns true,
 * and getPriority returns 1 whatever its argument.
 */
package app.core.channel

import app.crypto.codec.ByteDecryptor

abstract class BaseChannel : Channel
{
    companion object
    {
        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 159)
        }
    }

    override fun setEnabled(value: Boolean)
    {
        // No-op by default.
    }

    override fun getPriority(input: Boolean): Int = 1

    override fun isEnabled(): Boolean = true
}
