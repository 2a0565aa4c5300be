/*
 * Feeds award and wallet results from repository flows into LiveData for the UI. requestAward
 * shows a tip, publishes each successful award to resultFlow, logs each error, sends a diagnostic
 * report for the new_ scene in both cases, and hides the tip after every emission. observeAwards
 * collects wallet results and passes successful data to checkAvailability. availableLiveData is
 * only ever set to true here, never reset to false.
 */
package app.chat.viewmodel

import app.award.ad.SafeLiveData
import app.context.AppContext
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.model3.AnimationSpec
import app.rpg.data.RpgRepository
import app.storage.actions.DiagnosticActions
import app.ui.attr.map.ScopeUtil
import api.request.params.RedPacketAward
import api.request.params.WithdrawInfo
import com.mc.cpyr.rgp.model.data.AwardScene
import androidx.lifecycle.MutableLiveData

class HomeViewModel(repository: RpgRepository) : RepositoryViewModel(repository) {
    val resultFlow = SafeLiveData<RedPacketAward>()
    val userLiveData = MutableLiveData<AnimationSpec>()
    val availableLiveData = MutableLiveData<Boolean>()

    /**
     * An entry qualifies when its amount is at most exchange and dayNum is positive; for example
     * amount 0.3, exchange 1.0 and dayNum 2 sets true. A null list or no qualifying entry leaves
     * the value unchanged.
     */
    private fun checkAvailability(info: WithdrawInfo) {
        info.amountList?.forEach {
            if (it.amount.toFloat() <= info.exchange.toFloat() && it.dayNum > 0) {
                availableLiveData.setValue(true)
            }
        }
    }

    fun requestAward(awardId: String, scene: String) {
        ScopeUtil.launch(this) {
            showTip("")
            repository.quickAward(awardId, scene).collect {
                when {
                    it.isSuccess() -> {
                        // Throws if a success result carries null data.
                        val it1 = it.data!!
                        resultFlow.setValue(it1)
                        if (scene == AwardScene.new_.name) {
                            DiagnosticActions.reportKeyF(StringDecoder.decode(byteArrayOf(), 10))
                        }
                    }
                    it.isError() -> {
                        AppContext.logMessage("${it.getError()}")
                        if (scene == AwardScene.new_.name) {
                            DiagnosticActions.reportKeyF(ByteDecryptor.decryptBytes(byteArrayOf(), 130))
                        }
                    }
                    else -> {}
                }
                hideTip()
            }
        }
    }

    fun observeAwards() {
        ScopeUtil.launch(this) {
            repository.fetchWallet().collect {
                if (it.isSuccess()) {
                    it.data?.let { checkAvailability(it) }
                }
            }
        }
    }
}
