/*
 * Three scenes; renaming a constant changes the scene reported.
 */
package com.mc.cpyr.rgp.model.data

/**
 * 奖励场景：请求领取奖励时上报的 scene（取枚举名）
 */
enum class AwardScene {
    new_,
    newredpack,
    videowelfare
}
