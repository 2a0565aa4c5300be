/*
 * Reports lifecycle actions of a popup (show, hide, close, timeout, skip, confirm, cancel) for the
 * popup type that was last set. The singleton keeps one popType that every report method reads, so
 * setPopType has to be called before the reports. While the type is EMPTY, every report returns
 * without sending anything. Each report joins a decoded prefix, the type's value and a decoded
 * suffix into one name. For ANSWER that name goes to EventDispatcher.track with a one-entry map,
 * and for any other type it goes to EventDispatcher.navigate alone.
 */
package app.popup.notify

import com.mc.cpyr.running.common.gen.pop.PopType
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.EventDispatcher

object PopNotifier {

    /**
     * Returns the object itself, so calls through instance and direct calls on PopNotifier read
     * and change the same single popType.
     */
    val instance: PopNotifier get() = this

    /**
     * 弹框类型
     *
     */
    private var popType: PopType = PopType.EMPTY

    /**
     * Reports that the current popup was shown; each report method below has this same
     * guard-then-branch shape and differs only in the decoder keys it passes.
     */
    fun reportPopShow() {
        // EMPTY is the starting value, so calls made before setPopType, or after it was set back
        // to EMPTY, send nothing.
        if (popType == PopType.EMPTY) {
            return
        }

        if (popType == PopType.ANSWER) {
            // StringDecoder is an import alias of ByteDecryptor, so decode and decrypt are both
            // calls on that one object; this pair becomes the only entry of the map sent with the
            // event.
            val msg = ByteDecryptor.decrypt(byteArrayOf(), 187) to StringDecoder.decode(byteArrayOf(), 158)
            EventDispatcher.track(
                ByteDecryptor.decrypt(byteArrayOf(), 106) + popType.value + ByteDecryptor.decrypt(byteArrayOf(), 155),
                mapOf(msg)
            )
        } else {
            // Types other than ANSWER send only the joined name string, with no key-value data
            // attached.
            EventDispatcher.navigate(ByteDecryptor.decrypt(byteArrayOf(), 48) + popType.value + StringDecoder.decode(byteArrayOf(), 180))
        }
    }

    fun reportPopHide() {
        if (popType == PopType.EMPTY) {
            return
        }

        if (popType == PopType.ANSWER) {
            val msg = ByteDecryptor.decrypt(byteArrayOf(), 187) to StringDecoder.decode(byteArrayOf(), 52)
            EventDispatcher.track(
                StringDecoder.decode(byteArrayOf(), 8) + popType.value + StringDecoder.decode(byteArrayOf(), 176),
                mapOf(msg)
            )
        } else {
            EventDispatcher.navigate(StringDecoder.decode(byteArrayOf(), 31) + popType.value + ByteDecryptor.decrypt(byteArrayOf(), 246))
        }
    }

    fun reportPopClose() {
        if (popType == PopType.EMPTY) {
            return
        }

        if (popType == PopType.ANSWER) {
            val msg = StringDecoder.decode(byteArrayOf(), 66) to StringDecoder.decode(byteArrayOf(), 53)
            EventDispatcher.track(
                StringDecoder.decode(byteArrayOf(), 221) + popType.value + ByteDecryptor.decrypt(byteArrayOf(), 246),
                mapOf(msg)
            )
        } else {
            EventDispatcher.navigate(ByteDecryptor.decrypt(byteArrayOf(), 171) + popType.value + ByteDecryptor.decrypt(byteArrayOf(), 238))
        }
    }

    fun reportPopTimeout() {
        if (popType == PopType.EMPTY) {
            return
        }

        if (popType == PopType.ANSWER) {
            val msg = StringDecoder.decode(byteArrayOf(), 192) to ByteDecryptor.decrypt(byteArrayOf(), 73)
            EventDispatcher.track(
                StringDecoder.decode(byteArrayOf(), 9) + popType.value + StringDecoder.decode(byteArrayOf(), 174),
                mapOf(msg)
            )
        } else {
            EventDispatcher.navigate(ByteDecryptor.decrypt(byteArrayOf(), 22) + popType.value + StringDecoder.decode(byteArrayOf(), 231))
        }
    }

    fun reportPopSkip() {
        if (popType == PopType.EMPTY) {
            return
        }

        if (popType == PopType.ANSWER) {
            val msg = StringDecoder.decode(byteArrayOf(), 23) to ByteDecryptor.decrypt(byteArrayOf(), 93)
            EventDispatcher.track(
                StringDecoder.decode(byteArrayOf(), 12) + popType.value + ByteDecryptor.decrypt(byteArrayOf(), 232),
                mapOf(msg)
            )
        } else {
            EventDispatcher.navigate(StringDecoder.decode(byteArrayOf(), 237) + popType.value + StringDecoder.decode(byteArrayOf(), 191))
        }
    }

    /**
     * 设置弹框类型
     *
     */
    fun setPopType(popType: PopType) {
        // Overwrites the type shared by all report methods; the last value set applies to every
        // later report until it is set again.
        this.popType = popType
    }

    /**
     * Confirm and cancel repeat the same flow, so a type other than EMPTY or ANSWER needs no
     * change here and is reported through navigate like the rest.
     */
    fun reportPopConfirm() {
        if (popType == PopType.EMPTY) {
            return
        }

        if (popType == PopType.ANSWER) {
            val msg = StringDecoder.decode(byteArrayOf(), 51) to ByteDecryptor.decrypt(byteArrayOf(), 214)
            EventDispatcher.track(
                StringDecoder.decode(byteArrayOf(), 210) + popType.value + ByteDecryptor.decrypt(byteArrayOf(), 21),
                mapOf(msg)
            )
        } else {
            EventDispatcher.navigate(ByteDecryptor.decrypt(byteArrayOf(), 221) + popType.value + StringDecoder.decode(byteArrayOf(), 187))
        }
    }

    fun reportPopCancel() {
        if (popType == PopType.EMPTY) {
            return
        }

        if (popType == PopType.ANSWER) {
            val msg = StringDecoder.decode(byteArrayOf(), 4) to StringDecoder.decode(byteArrayOf(), 18)
            EventDispatcher.track(
                ByteDecryptor.decrypt(byteArrayOf(), 200) + popType.value + ByteDecryptor.decrypt(byteArrayOf(), 250),
                mapOf(msg)
            )
        } else {
            // As in each non-ANSWER branch, the type's value sits between two decoded parts, so
            // the sent string differs for each PopType.
            EventDispatcher.navigate(StringDecoder.decode(byteArrayOf(), 225) + popType.value + ByteDecryptor.decrypt(byteArrayOf(), 155))
        }
    }

}
