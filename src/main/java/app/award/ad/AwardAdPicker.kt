/*
 * Chooses one of three reward ad types at random, weighted by the video, splash and plaque slot
 * counts in the shared adConfig, then shows the matching ad in a dialog fragment. showAward asks
 * pickAdType for the type, maps it to an ad id and hands off to showAdWithId. Results come back
 * through AdStatusCallback, which checks reward results before passing each one to the caller's
 * consumer. While adConfig is null, video is always chosen.
 */
package app.award.ad

import ad.dialog.AdDialogFragment
import ad.dialog.AdDialogFragment.AdParams
import app.ad.display.AdResult
import app.ad.request.AdRequest
import api.request.params.AdConfig
import app.common.log.LogConfig
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import androidx.fragment.app.FragmentManager
import com.mc.cpyr.rgp.model.utils.AwardAdType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random

object AwardAdPicker {

    /**
     * Supplies the weights for pickAdType; it must be set before calls for weighting to apply.
     */
    @JvmField
    var adConfig: AdConfig? = null

    fun showAward(container: FragmentManager, callback: Consumer<AdResult<AdRequest>>) {
        // Each branch yields the ad id for its type, and the when covers all three AwardAdType
        // values.
        val adId: String = when (pickAdType()) {
            AwardAdType.VIDEO -> {
                ByteDecryptor.decrypt(byteArrayOf(), 218)
            }

            AwardAdType.SPLASH -> {
                StringDecoder.decode(byteArrayOf(), 224)
            }

            AwardAdType.PLAQUE -> {
                StringDecoder.decode(byteArrayOf(), 168)
            }
        }
        showAdWithId(adId, container, callback)
    }

    fun showAdWithId(adId: String, container: FragmentManager, callback: Consumer<AdResult<AdRequest>>) {
        val adParams = AdParams(adId, true, false, true)
        // The caller's consumer is wrapped so reward results are checked first, and the fragment
        // tag is the ad id.
        AdDialogFragment.newInstance(adParams, AdStatusCallback(callback))
            .show(container, adId.toString())
    }

    fun pickAdType(): AwardAdType {
        if (adConfig == null) {
            return AwardAdType.VIDEO
        }
        val videoSlot = adConfig!!.videoSlot
        val splashSlot = adConfig!!.splashSlot
        val plaqueSlot = adConfig!!.plaqueSlot
        // Consecutive slices of 1..total, one per ad type, sized by its slot weight
        val videoRange = 1..videoSlot
        val splashRange = videoRange.last + 1..videoRange.last + splashSlot
        val plaqueRange = splashRange.last + 1..splashRange.last + plaqueSlot
        if (LogConfig.Level.isEnabled(1)) {
            LogConfig.Printer.tag(ByteDecryptor.decrypt(byteArrayOf(), 96) + AwardAdPicker::class.java.simpleName)
                .debug(
                    ByteDecryptor.decrypt(byteArrayOf(), 31) + videoRange +
                            StringDecoder.decode(byteArrayOf(), 130) + splashRange +
                            ByteDecryptor.decrypt(byteArrayOf(), 80) + plaqueRange
                )
        }
        // Example: weights 3, 2 and 5 give ranges 1..3, 4..5 and 6..10 with a total of 10, so a
        // draw of 7 picks PLAQUE.
        val totalRate = videoSlot + splashSlot + plaqueSlot
        if (totalRate <= 0) {
            return AwardAdType.VIDEO
        }
        // The upper bound is exclusive, so the draw spans 1..totalRate inclusive, matching the
        // ranges.
        val randomInt = Random.nextInt(1, totalRate + 1)
        if (LogConfig.Level.isEnabled(1)) {
            LogConfig.Printer.tag(StringDecoder.decode(byteArrayOf(), 188) + AwardAdPicker::class.java.simpleName)
                .debug(ByteDecryptor.decrypt(byteArrayOf(), 85) + randomInt)
        }
        // A draw outside all three ranges can only happen with negative weights, and it falls back
        // to VIDEO.
        return when (randomInt) {
            in videoRange -> AwardAdType.VIDEO
            in splashRange -> AwardAdType.SPLASH
            in plaqueRange -> AwardAdType.PLAQUE
            else -> AwardAdType.VIDEO
        }
    }

    /**
     * Before forwarding a REWARD result with positive priority, it passes that priority to
     * recordRewardCount.
     */
    class AdStatusCallback(private val callback: Consumer<AdResult<AdRequest>>) :
        Consumer<AdResult<AdRequest>> {
        override fun accept(`object`: AdResult<AdRequest>) {
            when (`object`.status) {
                AdStatus.REWARD -> {
                    `object`.value.run {
                        if (priority > 0) {
                            // 记录奖励
                            recordRewardCount(`object`.value.priority)
                        }
                    }
                }

                else -> {
                }
            }
            callback.accept(`object`)
        }
    }

    fun recordRewardCount(priority: Int) {
    }
}
