/*
 * onScratchAnimEnd and receiveAward share state. The first keeps the view's context weakly and
 * fixes the prize, and the second reads both, so receiveAward does nothing until a card has ended.
 * Every LiveData here is written with setValue, so both methods must run on the main thread.
 */
package com.app.core.scratch.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.game.reward.StepResponse
import app.storage.core.AppContext
import app.ui.base3.BaseViewModel
import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import java.lang.ref.WeakReference
import kotlin.random.Random

/**
 * The scratch-card page: each played card draws its award (red packet, gift bag or gold), which is
 * claimed behind a rewarded ad ([awardType]); [receiveAward] pays the card's gold through the coin
 * bank (the "ggl" gold rule) and hands the paid gold to the dialog of its award type:
 * [resultProgress] for a red packet, [animProgress] for a gift bag, [rewardProgress] for gold.
 */
class ScratchersViewModel : BaseViewModel() {

    val marqueeData = MutableLiveData<List<String>>()
    val loadState = MutableLiveData<Boolean>()
    val awardType = MutableLiveData<GameAwardType>()
    val resultProgress = MutableLiveData<Float>()
    val animProgress = MutableLiveData<Float>()
    val rewardProgress = MutableLiveData<Float>()

    /** The look of the next card (0 to 4). */
    var cardType = Random.nextInt(CARD_TYPES)
        private set

    private var prize = 0
    /**
     * Held weakly so the model does not keep the page alive. A cleared reference makes
     * receiveAward return without paying.
     */
    private var host: WeakReference<Context>? = null

    init {
        marqueeData.value = (1..WINNERS).map {
            // Ten lines, each with a masked user and a number from 20 to 30, since nextInt's upper
            // bound is exclusive.
            AppContext.context.getString(R.string.scratch_winner, maskedUser(), Random.nextInt(20, 31))
        }
    }

    /** A card finished playing: draw its award and ask for the ad that claims it. */
    fun onScratchAnimEnd(view: View) {
        host = WeakReference(view.context)
        // Uses the gold rule's times when the bank has the rule, and 20 otherwise.
        prize = AppConfig.getGoldRule(GoldType.SPECIAL_TOKENS)?.getTimes() ?: DEFAULT_PRIZE
        cardType = Random.nextInt(CARD_TYPES)
        awardType.value = GameAwardType.values().random()
    }

    /** The ad was watched: the bank pays the card's gold, then the award's dialog shows it. */
    fun receiveAward(type: GameAwardType) {
        val context = host?.get() ?: return
        // A null result from the bank skips the payment and leaves loadState untouched.
        val result = AppConfig.updateBalance(context, GoldType.SPECIAL_TOKENS, "$prize") ?: return
        loadState.value = true
        result.observeForever(object : Observer<StepResponse> {
            override fun onChanged(value: StepResponse) {
                // Removed on the first value, so one payment updates one dialog even if the result
                // posts again.
                result.removeObserver(this)
                loadState.value = false
                // Falls back to the prize when the tip is not a number. A tip of 35.5 pays 35.5,
                // while a tip of abc pays the prize.
                val paid = value.tip.toFloatOrNull() ?: prize.toFloat()
                when (type) {
                    GameAwardType.REDPACKET -> resultProgress.value = paid
                    GameAwardType.GIFTBAG -> animProgress.value = paid
                    GameAwardType.GOLD -> rewardProgress.value = paid
                }
            }
        })
    }

    /**
     * A 1, then a digit from 3 to 9, five stars and a number from 1000 to 9999, for example
     * 15*****4821.
     */
    private fun maskedUser(): String = "1" + Random.nextInt(3, 10) + "*****" + Random.nextInt(1000, 10000)

    companion object {
        private const val CARD_TYPES = 5
        private const val WINNERS = 10
        private const val DEFAULT_PRIZE = 20
    }
}
