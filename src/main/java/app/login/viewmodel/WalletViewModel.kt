/*
 * Loads and changes a user's withdrawal wallet by collecting RpgRepository flows inside coroutines
 * started by ScopeUtil.launch, then publishing the results through LiveData. refreshWallets posts
 * only the withdraw history list, while loadWallets posts each whole ApiResult. switchWallet and
 * createWallet send requests and report the outcome with toasts. loadWallets and switchWallet set
 * the inherited resultState busy flag before a request and clear it on each emitted result.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import api.request.params.Transaction
import api.request.params.WithdrawInfo
import api.request.params.WithdrawResult
import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import app.model.NamedFlag
import lib.common.base.core.ui.context.app.AppHolder as BaseApplication
import app.rpg.base.ext.showToast
import app.rpg.cache.LocalCache
import app.common.network.api.response.result.ApiResult
import app.rpg.data.RpgRepository
import app.ui.attr.map.ScopeUtil

class WalletViewModel(repository: RpgRepository) : RepositoryViewModel(repository) {
    // 提现
    val walletState = MutableLiveData<ApiResult<WithdrawInfo>>()
    /**
     * Filled only by refreshWallets, from the withdrawHistory of a successful result.
     */
    val wallets = MutableLiveData<List<Transaction>>()

    /**
     * 刷新
     */
    fun refreshWallets() {
        ScopeUtil.launch(this) {
            // hideTip runs on every emission before the result is checked, so the tip closes on
            // both success and error.
            showTip("")
            repository.fetchWallet().collect {
                hideTip()
                if (it.isSuccess()) {
                    // data!! throws if a successful result carries no data.
                    wallets.setValue(it.data!!.withdrawHistory)
                } else if (it.isError()) {
                    BaseApplication.getApp().showToast(it.getError().toString())
                }
            }
        }
    }

    /**
     * 是否有名字
     */
    fun hasWalletName(): Boolean {
        // True only when a session exists and its openid is non-null and non-empty.
        return !repository.sessionStore.session?.openid.isNullOrEmpty()
    }

    /**
     * 加载用户提现信息
     */
    fun loadWallets() {
        ScopeUtil.launch(this) {
            resultState.setValue(NamedFlag(true, ""))
            repository.fetchWallet().collect {
                resultState.setValue(NamedFlag(false, ""))
                // Every emission, success or error, is passed on unfiltered, so observers must
                // check its state.
                walletState.setValue(it)
            }
        }
    }

    /**
     * 切换提现信息
     */
    fun switchWallet(type: Int, openid: String) {
        ScopeUtil.launch(this) {
            resultState.setValue(NamedFlag(true, ""))

            // type is sent as its decimal string, for example 2 becomes "2".
            repository.withdraw(type.toString(), ByteDecryptor.decrypt(byteArrayOf(), 184), openid).collect {
                resultState.setValue(NamedFlag(false, ""))
                if (it.isSuccess()) {
                    // On success the redTicket cache and the wallet info are refreshed before the
                    // toast. A null data or withdrawMessage makes toString() show the text "null".
                    LocalCache.redTicket.refresh(openid)
                    // 刷新wallet
                    loadWallets()
                    // 成功
                    BaseApplication.getApp().showToast(
                        (it.data as WithdrawResult?)?.withdrawMessage
                            .toString()
                    )
                } else if (it.isError()) {
                    // 收到错误消息
                    BaseApplication.getApp().showToast(it.getError().toString())
                }
            }
        }
    }

    /**
     * Binds openid, nickname and avatar through bindWechat and reports the outcome with a toast.
     */
    fun createWallet(openid: String, nickname: String, avatar: String) {
        ScopeUtil.launch(this) {
            repository.bindWechat(openid, nickname, avatar).collect {
                resultState.setValue(NamedFlag(false))
                // On error, a null getError() falls back to the ByteDecryptor result.
                if (it.isSuccess()) {
                    // 成功
                    BaseApplication.getApp().showToast(ByteDecoder.decode(byteArrayOf(), 106))
                } else if (it.isError()) {
                    // 收到错误消息
                    BaseApplication.getApp().showToast(it.getError() ?: ByteDecryptor.decrypt(byteArrayOf(), 222))
                }
            }
        }
    }

}
