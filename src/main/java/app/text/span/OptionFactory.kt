/*
 * Builds a LinkSpec for a type key by matching it against three decoded keys. A match takes its
 * link id from ResourceIds and its label and URL from string resources, read through the
 * application context. A type that matches no key gets a spec with id 0 and empty label and URL.
 * Every branch keeps the given type as the payload.
 */
package app.text.span

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.lifecycle.tracker.ResourceIds
import app.lifecycle.tracker.StringIds
import app.context.AppContext as AppContextHolder

/**
 * Factory that creates configured LinkSpec instances
 * by looking up the correct strings & resources internally.
 */
object OptionFactory {
    fun createOption(type: String): LinkSpec {
        val ctx = AppContextHolder.getApplication()
        return when (type) {
            // The branches are tested top to bottom, so if two decoded keys were equal, the first
            // matching branch would win.
            ByteDecryptor.decryptBytes(byteArrayOf(), 165) -> LinkSpec(
                linkId = ResourceIds.linkIdA,
                label = ctx.getString(StringIds.linkLabelA),
                styledUrl = ctx.getString(StringIds.linkUrlA),
                payload = type
            )
            StringDecoder.decode(byteArrayOf(), 217) -> LinkSpec(
                linkId = ResourceIds.linkIdB,
                label = ctx.getString(StringIds.linkLabelB),
                styledUrl = ctx.getString(StringIds.linkUrlB),
                payload = type
            )
            ByteDecryptor.decryptBytes(byteArrayOf(), 86) -> LinkSpec(
                linkId = ResourceIds.linkIdC,
                label = ctx.getString(StringIds.linkLabelC),
                styledUrl = ctx.getString(StringIds.linkUrlC),
                payload = type
            )
            else -> {
                // A linkId of 0 with an empty label and URL marks a type that matched none of the
                // keys above.
                LinkSpec(
                    linkId = 0,
                    label = "",
                    styledUrl = "",
                    payload = type
                )
            }
        }
    }
}
