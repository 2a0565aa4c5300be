/*
 * Runtime exception whose localized message is a decoded prefix followed by mDetailMessage.
 */
package com.mc.cpyr.guide.config

import app.crypto.codec.ByteDecryptor

class BuildException(var mDetailMessage: String) : RuntimeException() {
    private val serialVersionUID = 6208777692136933357L

    override fun getLocalizedMessage(): String? =
        ByteDecryptor.decryptBytes(byteArrayOf(), 43) + mDetailMessage
}
