package app.model.item

import app.crypto.codec.ByteDecryptor

class Caption(var text: String, val subtitle: String) {
    companion object {
        val prefix: String = ByteDecryptor.decryptBytes(byteArrayOf(), 165)
        val infix: String = ByteDecryptor.decryptBytes(byteArrayOf(), 203)
        val suffix: String = ByteDecryptor.decryptBytes(byteArrayOf(), 137)

        // The step-reward cells (TaskListBuilder): a reward taken, the one to take, a milestone not reached.
        fun loopTier(): String = prefix
        fun defaultTier(): String = infix
        fun rewardTier(): String = suffix
    }
}
