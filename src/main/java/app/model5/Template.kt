/*
 * Describes a sized layout with header and footer award records, a title, phrase progress items
 * and counter tags, all fixed at construction.
 */
package app.model5

import app.award.model.AwardRecord
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * The generated equality and hashing cover all seven properties, including the contents of both
 * lists.
 */
data class Template(
    val width: Int,
    val height: Int,
    val header: AwardRecord,
    val footer: AwardRecord,
    val title: String,
    val items: List<PhraseProgress>,
    val tags: List<CounterRecord>
)
{
    /**
     * Properties appear in declaration order, each preceded by decoder output, with more decoder
     * output at the end.
     */
    override fun toString(): String {
        return "${StringDecoder.decryptString(byteArrayOf(), 28)}$width${StringDecoder.decryptString(byteArrayOf(), 2)}$height${
        StringDecoder.decryptString(byteArrayOf(), 90)}$header${ByteDecryptor.decryptBytes(byteArrayOf(), 134)}$footer${
        StringDecoder.decryptString(byteArrayOf(), 190)}$title${ByteDecryptor.decryptBytes(byteArrayOf(), 143)}$items${
        StringDecoder.decryptString(byteArrayOf(), 10)}$tags${
        StringDecoder.decryptString(byteArrayOf(), 167)}"
    }
}
