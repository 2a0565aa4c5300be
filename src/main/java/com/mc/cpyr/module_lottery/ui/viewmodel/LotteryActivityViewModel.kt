/*
 * Restores the turntable config from MMKV, then lets the server refresh the spins left. Each draw
 * updates the spins left, passes the reward to WalletManager and posts the result. Observers read
 * the config, spins left and results through LiveData, and saveConfig writes the current config
 * back as JSON under one key.
 */
package com.mc.cpyr.module_lottery.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.model.ApiResult
import app.network.ApiClient
import app.proxy.core.timing.DeviceInfo
import app.ui.base3.BaseViewModel
import com.google.gson.Gson
import com.mc.cpyr.lib_common.helper.ToastHelper
import com.mc.cpyr.lib_common.user.wallet.WalletManager
import com.mc.cpyr.module_lottery.ui.data.LotteryApi
import com.mc.cpyr.module_lottery.ui.data.LotteryConfig
import com.tencent.mmkv.MMKV

/**
 * The turntable: its settings (kept in MMKV), the spins left and each spin's result, from the server.
 */
class LotteryActivityViewModel : BaseViewModel() {

    companion object {
        private const val KEY_CONFIG = "lottery_config"
    }

    private val config = MutableLiveData<LotteryConfig>()
    private val autoNum = MutableLiveData<Int>()
    private val items = MutableLiveData<List<LotteryConfig.Item>>()
    private val result = MutableLiveData<ApiResult<*>>()

    private val api: LotteryApi by lazy { ApiClient.instance.retrofit.create(LotteryApi::class.java) }

    fun configLiveData(): LiveData<LotteryConfig> = config

    fun autoNumLiveData(): LiveData<Int> = autoNum

    fun itemsLiveData(): LiveData<List<LotteryConfig.Item>> = items

    fun resultLiveData(): LiveData<ApiResult<*>> = result

    fun loadConfig() {
        val saved = MMKV.defaultMMKV().decodeString(KEY_CONFIG)
        // No saved JSON gives a default config; the object posted here is later updated in place
        // by the server reply.
        val value = saved?.let { Gson().fromJson(it, LotteryConfig::class.java) } ?: LotteryConfig()
        config.value = value
        launch {
            // A reply without data ends quietly and leaves the saved spins left.
            val draw = api.config(DeviceInfo.deviceId).data ?: return@launch
            value.setAutoNum(draw.remaining)
            autoNum.value = draw.remaining
        }
    }

    fun saveConfig() {
        val value = config.value ?: return
        MMKV.defaultMMKV().encode(KEY_CONFIG, Gson().toJson(value))
    }

    fun startLottery() {
        launch {
            val response = api.draw(DeviceInfo.deviceId)
            val draw = response.data
            // Spins left are applied whenever data came back, even if the code is not 200.
            if (draw != null) {
                config.value?.setAutoNum(draw.remaining)
                autoNum.value = draw.remaining
            }
            // Failure shows the server's message and stops, so neither the wallet nor the result
            // changes.
            if (response.code != 200 || draw == null) {
                ToastHelper.show(response.message ?: "")
                return@launch
            }
            // The wallet is updated before the result is posted, so an observer of the result
            // reads the new balance.
            WalletManager.getInstance().onReward(draw.gold, draw.balance)
            result.value = ApiResult(draw.code, response.message, draw)
        }
    }
}
