package com.core.kit.stat.event

/** Names of the analytics events the pages send. */
object EventNames {

    fun splashShow(): String = "splash_show"

    fun splashClick(): String = "splash_click"
}
