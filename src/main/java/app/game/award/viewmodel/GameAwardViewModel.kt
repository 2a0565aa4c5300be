/*
 * Drives a reward screen. On creation it loads an award config on an IO thread and builds a list
 * of codes. Each accepted click uses up one unit of a countdown that is kept in the config's size.
 * It then either raises an award event or posts a gauge tier value to the observable for that
 * award type. The updated config is then registered back through the repository, and the UI reads
 * results from the posted observables.
 */
package app.game.award.viewmodel

import android.view.View
import app.common.log.LogConfig.Logger
import app.config.options.ConfigOptions
import app.award.dialog.AwardConfig
import app.ui.base3.BaseViewModel
import app.ui.base3.TextEvent
import app.gauge.tiers.GaugeController
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.random.Random
import lib.observable.ObservableValue

class GameAwardViewModel : BaseViewModel() {
    /**
     * Declared as a getter, so a new logger is created on every access.
     */
    private val logger: Logger.EventViewModel get() = Logger.create(GameAwardViewModel::class.java.simpleName)

    // Data
    private lateinit var award: ConfigOptions
    private var clickCount = 0
    /**
     * Placeholder until the lookup answers; all three lookup outcomes replace it with the config's
     * size.
     */
    private var countdown = 50
    /**
     * Appended to and never cleared, so a second generateCodes call would grow the list from 26 to
     * 52 entries.
     */
    private val codes = ArrayList<String>()

    // Observables
    val clicked = ObservableValue<Boolean>()
    val getMessage = ObservableValue<String>()
    val getCodeList = ObservableValue<ArrayList<String>>()
    val getAwardEvent = ObservableValue<GameAwardType>()
    val getClickEvent = ObservableValue<Boolean>()
    val getRedPacketValue = ObservableValue<Float>()
    val getGiftBagValue = ObservableValue<Float>()
    val getGoldValue = ObservableValue<Float>()


    private val repository by lazy { AwardConfig() }

    /**
     * Success with a result, a null result and an error each assign award and reset countdown.
     * After any answer, onClick is no longer blocked by its initialization check.
     */
    fun loadAwards() {
        addCloseable(
            repository.lookup(StringDecoder.decode(byteArrayOf(), 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result != null) {
                            award = result
                            countdown = result.size
                            clicked.post(result.prefetch)
                            getMessage.post(StringDecoder.decode(byteArrayOf(), 71)+ countdown +"")
                        } else {
                            award = ConfigOptions()
                            countdown = award.size
                            clicked.post(award.prefetch)
                            getMessage.post(StringDecoder.decode(byteArrayOf(), 255)+ countdown +"")
                        }
                    },
                    { error ->
                        award = ConfigOptions()
                        countdown = award.size
                        clicked.post(award.prefetch)
                        getMessage.post(StringDecoder.decode(byteArrayOf(), 7)+countdown+"")
                        logger.log(StringDecoder.decode(byteArrayOf(), 22) + error.message)
                    }
                )
        )
    }

    /**
     * Reads award, so it must run only after loadAwards has answered, as onClick ensures. If
     * register returns null, the safe calls skip subscribing. Success is ignored and only errors
     * are logged.
     */
    fun fetchAward() {
        addCloseable(
            repository.register(ByteDecryptor.decryptBytes(byteArrayOf() , 111), award)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {},
                { error ->
                    logger.log(StringDecoder.decode(byteArrayOf(), 202) + error.message)
                }
            )
        )
    }

    fun generateCodes() {
        val randomNumber = IntRange(0, 9)
        // The range is inclusive, giving 26 codes.
        for (i in 0..25) {
            var number1 = randomNumber.random(Random.Default)
            // the leading digit is never 0, 1, 2 or 4
            if (number1 == 0 || number1 == 1 || number1 == 2 || number1 == 4) {
                // Folding four digits into 3 makes 3 the leading digit half the time, since 5 of
                // the 10 draws land on it.
                number1 = 3
            }
            val number2: Int = randomNumber.random(Random.Default)
            val number3: Int = randomNumber.random(Random.Default)
            val number4: Int = randomNumber.random(Random.Default)
            val number5: Int = randomNumber.random(Random.Default)
            val number6: Int = randomNumber.random(Random.Default)
            val code = ByteDecryptor.decryptBytes(byteArrayOf(), 126)+ByteDecryptor.decryptBytes(byteArrayOf() , 228)+number1+number2+ByteDecryptor.decryptBytes(byteArrayOf() , 210)+number3+number4+number5+number6+ByteDecryptor.decryptBytes(byteArrayOf() , 29)+repository.getAwardName()
            codes.add(code)
            // Posts the same list instance after each append, so observers see 26 posts of one
            // growing list.
            getCodeList.post(codes)
        }
    }

    fun onClick(view: View) {
        if (!::award.isInitialized) return // the award lookup has not answered yet
        // Pre-decrement: a countdown of 1 becomes 0 and the click is accepted, while the next
        // click reaches -1 and is refused. Refused clicks keep lowering countdown but skip writing
        // it to award.
        if (--countdown < 0) {
            events.postValue(TextEvent(StringDecoder.decode(byteArrayOf() , 24)))
            return
        }
        // Counts accepted clicks only, so refused clicks do not shift the every-fourth pattern.
        clickCount++
        getClickEvent.post(true)
        val awardType = repository.getAwardType()

        // every fourth click raises the award event instead of granting directly
        if (clickCount % 4 == 0) {
            getAwardEvent.post(awardType)
        } else {
            grantAward(awardType)
        }
        // Stores the remaining count in the config that fetchAward then registers.
        award.size = countdown
        getMessage.post(StringDecoder.decode(byteArrayOf(), 202)+countdown+"")
        fetchAward()
    }

    /**
     * Award types other than the three handled ones post nothing.
     */
    fun grantAward(awardType: GameAwardType) {
        val value = GaugeController.getInstance().generateTier()

        when (awardType) {
            GameAwardType.REDPACKET -> getRedPacketValue.post(value)
            GameAwardType.GIFTBAG -> getGiftBagValue.post(value)
            GameAwardType.GOLD -> getGoldValue.post(value)
            else -> {}
        }
    }

    /**
     * Both bounds are inclusive, giving one of six values.
     */
    fun randomAwardIndex(): Int = IntRange(0, 5).random(Random.Default)

    companion object Holder {
        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 35)
        }
    }

    /**
     * The lookup is asynchronous, so generateCodes runs before award is set. Its first repository
     * use here creates the lazy AwardConfig.
     */
    init {
        loadAwards()
        generateCodes()
    }

}
