/*
 * Compares the current channel and the device brand against decoded constant strings to answer two
 * boolean checks.
 */
package app.proxy.core.timing

import android.os.Build
import app.ads.config.model.ModuleKey
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.Locale

/** 渠道与设备品牌判断 */
object DeviceChecker {
    /** 当前渠道与指定渠道不同(忽略大小写)时返回 true */
    fun isAllowed(): Boolean {
        val channel: String = DeviceInfo.channel
        return !channel.equals(
            StringDecoder.decode(ByteArray(0), 172),
            true
        )
    }

    fun isSpecialBrand(): Boolean {
        // Brand checks only run when the channel equals the decoded channel string.
        if (isAllowed()) return false
        val brand: String = Build.BRAND
        val lowerCaseBrand = brand.lowercase(Locale.US)
        // Lowercasing with Locale.US keeps the match independent of the device locale; without a
        // match on either decoded string, the result comes from ModuleKey().isSupported().
        return lowerCaseBrand == ByteDecryptor.decryptBytes(ByteArray(0), 149) ||
                lowerCaseBrand == ByteDecryptor.decryptBytes(ByteArray(0), 152) ||
                ModuleKey().isSupported()
    }
}
