package com.tz.scenes.impl.common

/** The scenes and the type each one reports. */
enum class ScenesEnum(val type: String) {
    BAT("bat"),
    HOME("home"),
    TA("ta"),
    UM("um"),
    NEWS("news"),
    UNLOCK("unlock"),
}
