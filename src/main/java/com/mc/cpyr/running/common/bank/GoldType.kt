/*
 * Maps each kind of gold to the string key it goes by. The key, not the constant name, is what
 * gets matched. Renaming a constant leaves its key as it is, while editing a string changes the
 * key that is used.
 */
package com.mc.cpyr.running.common.bank

/**
 * The kinds of gold the bank keeps for the account, one per counter of
 * [app.game.reward.RewardState]; [value] is the key the server and the reward dialogs use.
 */
enum class GoldType(val value: String) {
    AMOUNT_DAY("amountDay"),
    NEW_USER("isNew"),
    GEMS("step1"),
    CRYSTALS("step2"),
    COUPONS("step3"),
    DAILY("daily"),
    POINTS("bonus"),
    CHIPS("bonus2"),
    LOGIN_DAILY("loginDaily"),
    NEWS("news"),
    VIDEO("video"),
    BADGES("chat"),
    WATCH("watch"),
    STEP_REWARD("stepReward"),
    POWER_CRYSTALS("turntable"),
    ENERGY_ORBS("turntableExtra"),
    SPECIAL_TOKENS("ggl"),
    VIP_POINTS("answer"),
    DIAMONDS("wallpaper"),
    SCROLLS("extraBag"),
    RUNES("openPack"),
    REPUTATION("luckyStar"),
    TROPHIES("goldenEgg"),
    BUBBLE("bubble"),
}
