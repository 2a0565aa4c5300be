package app.chat.module.core

import com.android.bbctsuwm.zictsapple.R

/** The chat's Lottie animations (raw resources). */
object ChatAnimations {
    /** Played over the open button of a red packet. */
    val redPacket: Int = R.raw.chat_red_packet
}
