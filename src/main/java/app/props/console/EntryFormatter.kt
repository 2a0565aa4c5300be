package app.props.console

import app.ads.config.model.NewsConfig
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor

/**
 * Formats a switch rule as text; the path list is appended only when it is not empty.
 */
object EntryFormatter : (NewsConfig.SwitchRule) -> CharSequence {
    override fun invoke(rule: NewsConfig.SwitchRule): CharSequence {
        val paths = rule.pathList
        if (paths.isNullOrEmpty()) {
            return rule.valueKey + ":" + rule.nameValue + StringDecoder.decode(byteArrayOf(), 147) + rule.closeValue + "]"
        }
        val pathsText = rule.pathList!!.joinToString(StringDecoder.decode(byteArrayOf(), 15)) { value -> value }
        return rule.valueKey + ":" + rule.nameValue + ByteDecryptor.decryptBytes(byteArrayOf(), 219) + rule.closeValue + StringDecoder.decode(byteArrayOf(), 248) + pathsText + ")"
    }
}
