package com.mc.cpyr.chat

import com.biz.sdk.core.review.ReviewMode

/** Switches of the red-packet group page. */
object ChatConfig {

    /** The app shows its review face: no reward parts. */
    fun isReviewMode(): Boolean = ReviewMode.isOn()

    /** Opening packets is not limited: the code keeps no limit for it. */
    fun isLimited(): Boolean = false

    /** An opened packet is shown on this page, not handed on as an event. */
    fun isOpenByEvent(): Boolean = false
}
