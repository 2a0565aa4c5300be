/*
 * Pairs an animation resource ID with its name as a data class value.
 */
package app.model3

import app.crypto.codec.ByteDecryptor as ByteCipher
import app.crypto.codec.ByteDecryptor

/**
 * 动画配置
 *
 * @param resId 动画资源 ID
 * @param name  动画名称
 */
data class AnimationSpec(
    val resId: Int,
    val name: String
) {
    /**
     * Joins ByteDecryptor-decoded fragments around resId and name.
     */
    override fun toString(): String =
        ByteDecryptor.decrypt(byteArrayOf(), 177) + resId + ByteCipher.decrypt(byteArrayOf(), 117) +
            name + ByteCipher.decrypt(byteArrayOf(), 253)
}
