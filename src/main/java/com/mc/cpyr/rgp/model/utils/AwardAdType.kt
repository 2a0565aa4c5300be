/*
 * Three ad kinds: video, splash and plaque.
 */
package com.mc.cpyr.rgp.model.utils

/**
 * The kinds of ad that can stand before an award; the ad config weighs them.
 */
enum class AwardAdType {
    VIDEO,
    SPLASH,
    PLAQUE
}
