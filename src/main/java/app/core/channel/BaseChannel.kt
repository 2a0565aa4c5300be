package app.core.channel

abstract class BaseChannel : Channel
{
    companion object
    {
        init {
            app.crypto.codec.strings.decoder.StringDecoder.decryptBytes(byteArrayOf(), 159)
        }
    }

    override fun setEnabled(value: Boolean)
    {
        // No-op by default.
    }

    override fun getPriority(input: Boolean): Int = 1

    override fun isEnabled(): Boolean = true
}
