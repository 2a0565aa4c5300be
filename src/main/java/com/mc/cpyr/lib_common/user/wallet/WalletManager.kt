/*
 * Shares one lazily created instance; the balance lives in LiveData for observers, while the last
 * reward is a plain field read on demand.
 */
package com.mc.cpyr.lib_common.user.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The user's gold as the server last reported it, and the gold of the last reward.
 */
class WalletManager private constructor() {

    companion object {
        private val single by lazy { WalletManager() }

        @JvmStatic
        fun getInstance(): WalletManager = single
    }

    private val gold = MutableLiveData<Float>()
    private var rewardGold = 0f

    fun goldLiveData(): LiveData<Float> = gold

    /**
     * Zero until a balance has been set.
     */
    fun getGold(): Float = gold.value ?: 0f

    fun getRewardGold(): Float = rewardGold

    /** A reward of [reward] gold that brought the balance to [balance]. */
    fun onReward(reward: Float, balance: Float) {
        rewardGold = reward
        // The reward is stored first because setting the value notifies active observers at once,
        // and they may read getRewardGold.
        gold.value = balance
    }
}
