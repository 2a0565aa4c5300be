/*
 * Every public method here ends in decryptBytes, which passes the given bytes to
 * Base64Codec.decode with a flags value of 0 and then hands that result and the caller's key to
 * StringDecryptor.decrypt. The methods that take a ByteArray and an Int key forward both
 * unchanged, so they differ only by name. The no-argument methods instead build a new empty array
 * and pass key 0, so each of them makes the same call with no data of its own. The object keeps no
 * state, and the only order that matters is inside decryptBytes: decode first, then decrypt.
 */
package app.crypto.codec

import app.crypto.codec.string.decode.base64.Base64Codec

/**
 * The app's one hidden-string decoder. Every caller that passes a byte array and an Int key
 * to a "decoder" reaches this object, under the method names those callers use (some import
 * it under another name, e.g. `import app.crypto.codec.ByteDecryptor as StringDecoder`).
 *
 * Each method goes through [decryptBytes], whose two steps ([Base64Codec], [StringDecryptor])
 * decode and decrypt nothing: the bytes it is given come back as a string.
 */
object ByteDecryptor {

    @JvmStatic
    fun decryptBytes(src: ByteArray, key: Int): String {
        // The first step takes the raw bytes. Nothing here catches exceptions, so anything
        // Base64Codec.decode throws on malformed or empty input reaches every caller of every
        // method in this object.
        val base64String = Base64Codec.decode(src, 0)
        // The key is used only in this second step, and it goes to StringDecryptor exactly as
        // given, whether it is zero or negative. The step needs the output of decode, not the raw
        // bytes, so the two lines cannot swap places.
        return StringDecryptor.decrypt(base64String, key)
    }

    /**
     * This method and the eight after it, through ooOo0OoO, are pure aliases: each passes src and
     * key straight to decryptBytes. Removing or renaming one breaks only the callers that use that
     * name.
     */
    @JvmStatic
    fun decode(src: ByteArray, key: Int): String = decryptBytes(src, key)

    @JvmStatic
    fun decrypt(src: ByteArray, key: Int): String = decryptBytes(src, key)

    @JvmStatic
    fun decodeText(src: ByteArray, key: Int): String = decryptBytes(src, key)

    @JvmStatic
    fun decryptString(src: ByteArray, key: Int): String = decryptBytes(src, key)

    @JvmStatic
    fun decodeString(src: ByteArray, key: Int): String = decryptBytes(src, key)

    @JvmStatic
    fun decodePayload(src: ByteArray, key: Int): String = decryptBytes(src, key)

    @JvmStatic
    fun decodeBytes(src: ByteArray, key: Int): String = decryptBytes(src, key)

    @JvmStatic
    fun getData(src: ByteArray, key: Int): String = decryptBytes(src, key)

    /**
     * This method forwards to decryptBytes just as the aliases above do. JVM callers bind by
     * method name, so the name must stay exactly as it is.
     */
    @JvmStatic
    fun ooOo0OoO(src: ByteArray, key: Int): String = decryptBytes(src, key)

    // Callers that name the hidden string by method pass no bytes: nothing to hand back.
    @JvmStatic
    fun unlockCategory(): String = decryptBytes(byteArrayOf(), 0)

    /**
     * This method and every no-argument method below use the same body as unlockCategory: a new
     * empty array and key 0. Each therefore makes an identical call to decryptBytes and differs
     * from the others only by name.
     */
    @JvmStatic
    fun batteryServiceName(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun startMessage(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun loggerTag(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun levelAction(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun levelReceiverError(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun levelExtra(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun statusExtra(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun levelLogPrefix(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun chargingOnAction(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun chargingOffAction(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun chargingReceiverError(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun chargingOnMessage(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun chargingOffMessage(): String = decryptBytes(byteArrayOf(), 0)

    /**
     * The number in each decodeTextN name is never passed to decryptBytes, so it has no effect on
     * what the method returns.
     */
    @JvmStatic
    fun decodeText33(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText266(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText22(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText243(): String = decryptBytes(byteArrayOf(), 0)

    /**
     * This method only calls decryptBytes and returns the string; despite its name, it loads and
     * starts nothing within this object. prepare, ensureInitialized, load and ensureLoaded further
     * down work the same way.
     */
    @JvmStatic
    fun onLoad(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun clickEvent(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeSceneKey(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeDelayKey(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeDailyKey(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeHomeTag(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeNoDelayLog(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeDelayPendingLog(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun dailyShowCountPrefix(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun dailyCountResetMessage(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun shortestTimePrefix(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun timeStrategyPrefix(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun installDelayDisabledMessage(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun totalShowCountPrefix(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun showIntervalPrefix(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText19(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText239(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText17(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText198(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText187(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText124(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText106(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText130(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText235(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText236(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText190(): String = decryptBytes(byteArrayOf(), 0)

    /**
     * This method and the other event-style names below only return a String; no event is sent
     * from this object itself.
     */
    @JvmStatic
    fun sessionUpdateEvent(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun sessionStopEvent(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun adName(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun statusLogPrefix(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun updateEventName(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun stopEventName(): String = decryptBytes(byteArrayOf(), 0)

    /**
     * prepare has the same body as the others, so calling it more than once or in any order
     * changes nothing in this object, which holds no state.
     */
    @JvmStatic
    fun prepare(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeKey(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeTag(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun ensureInitialized(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText221(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText260(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText280(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText277(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText43(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText77(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText84(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun identifierText(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun initialText(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun chargeAnimationName(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun adSlotName(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun adShowEvent(): String = decryptBytes(byteArrayOf(), 0)

    /**
     * The four menu*Value methods pass identical arguments. Nothing this object supplies lets a
     * caller tell their results apart by input.
     */
    @JvmStatic
    fun menuConfirmValue(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun menuDismissValue(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun menuHideValue(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun menuShowValue(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun pageEvent(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun statusLabel(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun showLabel(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun clickLabel(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun errorLabel(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun closeLabel(): String = decryptBytes(byteArrayOf(), 0)

    /**
     * Each call creates its own fresh empty array rather than sharing one, so no call sees a
     * buffer that another call made.
     */
    @JvmStatic
    fun logTag(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun argKey(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun load(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun requestKey(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun showKey(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun clickKey(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun closeKey(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun adPageKey(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun adSlot(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun ensureLoaded(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun impressionEvent(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun renderEvent(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun renderShowEvent(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun renderReportEvent(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun renderRoute(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun closeRoute(): String = decryptBytes(byteArrayOf(), 0)

    @JvmStatic
    fun decodeText285(): String = decryptBytes(byteArrayOf(), 0)

    /**
     * This is the last member. A new no-argument name needs only this same one-line body, because
     * nothing in the object lists or registers these methods.
     */
    @JvmStatic
    fun decodeText201(): String = decryptBytes(byteArrayOf(), 0)
}
