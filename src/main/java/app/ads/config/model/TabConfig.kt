/*
 * Models up to four tabs read by Gson from keys tab1 to tab4, each an optional TabItem of five
 * strings. Loading TabConfig runs decoder calls from its companion, and TabItem equality ignores
 * promoteId.
 */
package app.ads.config.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName

class TabConfig {
    @field:SerializedName("tab1")
    val firstTab: TabItem? = null

    @field:SerializedName("tab2")
    val secondTab: TabItem? = null

    @field:SerializedName("tab3")
    val thirdTab: TabItem? = null

    @field:SerializedName("tab4")
    val fourthTab: TabItem? = null

    /**
     * Kotlin places this block in TabConfig's static initializer, so it runs once, when the class
     * is first initialized.
     */
    companion object {
        // The decoded values are not kept; the calls only run the decoders once.
        init {
            StringDecoder.decode(byteArrayOf(), 188)
            ByteDecryptor.decryptBytes(byteArrayOf(), 19)
            ByteDecryptor.decryptBytes(byteArrayOf(), 86)
            ByteDecryptor.decryptBytes(byteArrayOf(), 195)
            StringDecoder.decode(byteArrayOf(), 197)
            ByteDecryptor.decryptBytes(byteArrayOf(), 98)
        }
    }

    /**
     * The no-argument constructor sets every field to an empty string, so a key absent from the
     * JSON leaves it empty.
     */
    class TabItem {
        @field:SerializedName("type")
        val type: String = ""

        @field:SerializedName("sdkType")
        val sdkType: String = ""

        @field:SerializedName("sdkAppid")
        val sdkAppid: String = ""

        @field:SerializedName("sdkCode")
        val sdkCode: String = ""

        @field:SerializedName("promoteld")
        val promoteId: String = ""

        /**
         * A non-TabItem goes to Any.equals, an identity check that then returns false. TabItems
         * match on four fields, so two that differ only in promoteId are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is TabItem) {
                return super.equals(other)
            }

            return this.type == other.type && this.sdkType == other.sdkType && this.sdkAppid == other.sdkAppid && this.sdkCode == other.sdkCode
        }

        /**
         * Hashes the same four fields as equals, so equal items hash alike.
         */
        override fun hashCode(): Int {
            var result = this.type.hashCode()
            result = 31 * result + this.sdkType.hashCode()
            result = 31 * result + this.sdkAppid.hashCode()
            result = 31 * result + this.sdkCode.hashCode()
            return result
        }

        /**
         * Unlike equals, the text includes promoteId.
         */
        override fun toString(): String =
            ByteDecryptor.decryptBytes(byteArrayOf(), 44) +
                this.type +
                ByteDecryptor.decryptBytes(byteArrayOf(), 25) +
                this.sdkType +
                StringDecoder.decode(byteArrayOf(), 169) +
                this.sdkAppid +
                StringDecoder.decode(byteArrayOf(), 83) +
                this.sdkCode +
                ByteDecryptor.decryptBytes(byteArrayOf(), 100) +
                this.promoteId +
                ByteDecryptor.decryptBytes(byteArrayOf(), 141)
    }

    /**
     * Declares no members, so it carries no data beyond its type.
     */
    class EmptyTab
}
