/*
 * Holds the metadata of one list entry, with every property nullable and only path and title
 * reassignable after construction. The custom toString joins the properties with text pieces
 * produced by decoder calls.
 */
package com.example.app.data.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * The default for title comes from a decoder call, which runs at each construction that passes no
 * title.
 */
data class ListItem(
    val id: Long? = 0,
    val name: String?,
    val author: String?,
    val pageCount: Int?,
    val version: Int?,
    val url: String?,
    var path: String?,
    var title: String? = StringDecoder.decode(byteArrayOf(), 183),
    val order: Int?,
    val tag: String? = ""
) {
    /**
     * Alternates a decoded piece with each property in declaration order and ends with one more
     * piece, replacing the data class's generated text; a null property is concatenated as the
     * text null.
     */
    override fun toString(): String =
        ByteDecryptor.decrypt(byteArrayOf(), 198) + id +
            StringDecoder.decode(byteArrayOf(), 158) + name +
            ByteDecryptor.decrypt(byteArrayOf(), 32) + author +
            ByteDecryptor.decrypt(byteArrayOf(), 63) + pageCount +
            ByteDecryptor.decrypt(byteArrayOf(), 49) + version +
            StringDecoder.decode(byteArrayOf(), 12) + url +
            ByteDecryptor.decrypt(byteArrayOf(), 231) + path +
            StringDecoder.decode(byteArrayOf(), 169) + title +
            ByteDecryptor.decrypt(byteArrayOf(), 93) + order +
            ByteDecryptor.decrypt(byteArrayOf(), 220) + tag +
            ByteDecryptor.decrypt(byteArrayOf(), 38)
}
