package app.ads.config.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName as o0Ooo0oO

class TabConfig {
    @field:o0Ooo0oO("tab1")
    val firstTab: TabItem? = null

    @field:o0Ooo0oO("tab2")
    val secondTab: TabItem? = null

    @field:o0Ooo0oO("tab3")
    val thirdTab: TabItem? = null

    @field:o0Ooo0oO("tab4")
    val fourthTab: TabItem? = null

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

    class TabItem {
        @field:o0Ooo0oO("type")
        val type: String = ""

        @field:o0Ooo0oO("sdkType")
        val sdkType: String = ""

        @field:o0Ooo0oO("sdkAppid")
        val sdkAppid: String = ""

        @field:o0Ooo0oO("sdkCode")
        val sdkCode: String = ""

        @field:o0Ooo0oO("promoteld")
        val promoteId: String = ""

        override fun equals(other: Any?): Boolean {
            if (other !is TabItem) {
                return super.equals(other)
            }

            return this.type == other.type && this.sdkType == other.sdkType && this.sdkAppid == other.sdkAppid && this.sdkCode == other.sdkCode
        }

        override fun hashCode(): Int {
            var result = this.type.hashCode()
            result = 31 * result + this.sdkType.hashCode()
            result = 31 * result + this.sdkAppid.hashCode()
            result = 31 * result + this.sdkCode.hashCode()
            return result
        }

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

    class EmptyTab
}
