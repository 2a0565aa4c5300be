/*
 * Builds the task captions for the step-reward page from the current account's reward count and
 * the current step count. buildTaskList adds one loop-tier caption per earned reward and returns
 * early at five or more. Otherwise it pads to exactly five, giving each step milestone still below
 * its threshold a reward-tier caption and every other slot a default one. The step source is
 * resolved once through ConfigProvider and then cached.
 */
package app.steps.tasks

import app.ui.base3.BaseViewModel
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.model.item.Caption
import app.playback.model.StepProvider
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType

class TaskListBuilder : BaseViewModel() {
    /**
     * Resolved on first access and kept for the view model's life; a null result is cached as
     * well, so the lookup is not retried.
     */
    @get:JvmName("configValue")
    private val config by lazy(ConfigProvider)

    private fun getConfig(): StepProvider? = config

    /**
     * Read fresh from the provider's live data on each access; null when the provider or its
     * current value is absent.
     */
    @get:JvmName("stepCountValue")
    private val stepCount: Int?
        get() = getConfig()?.getStepLiveData()?.value

    fun getStepCount(): Int? = stepCount

    fun setStepCount(count: Int?) {}

    /**
     * Null when there is no current account, which makes buildTaskList return an empty list.
     */
    fun readRewardCount(): Int? {
        return AppConfig.getCurrentAccount()
            ?.stepReward
    }

    fun createDefaultTask(): Caption {
        val title = StringDecoder.decode(byteArrayOf(), 93)
        return Caption(Caption.defaultTier(), title)
    }

    /**
     * The times value of the STEP_REWARD gold rule, or null when the rule lookup returns null.
     */
    fun readStepReward(): Int? {
        return AppConfig.getGoldRule(GoldType.STEP_REWARD)
            ?.times
    }

    fun buildTaskList(): MutableList<Caption> {
        val tasks = mutableListOf<Caption>()
        var rewardCount = readRewardCount()
        if (rewardCount != null) {
            rewardCount.toInt()
            rewardCount = readRewardCount()!!
            // One entry per earned reward; five or more need no step milestones
            if (rewardCount > 0) {
                // The range is inclusive, but the break fires at index == count, so exactly count
                // captions are added; a count of 3 adds entries for indexes 0, 1 and 2.
                for (index in 0..readRewardCount()!!) {
                    val currentCount = readRewardCount()
                    if (currentCount != null && index == currentCount) {
                        break
                    }
                    val title = StringDecoder.decode(byteArrayOf(), 169)
                    tasks.add(Caption(Caption.loopTier(), title))
                }
                // No cap applies here: a count of 7 returns seven captions.
                if (tasks.size >= 5) {
                    return tasks
                }
            }
            // A count of zero or below leaves the list empty, so it gets one default caption; the
            // list then has at least one entry, so position 0 never reaches the when below.
            if (tasks.size == 0) {
                tasks.add(createDefaultTask())
            }
            // Fill the remaining slots with step milestones not yet reached
            for (position in tasks.size..4) {
                // Positions 1 to 4 use thresholds of 2500, 5000, 7500 and 10000 steps; with two
                // rewards and 6000 steps, position 2 gets a default caption and positions 3 and 4
                // get reward-tier ones.
                when (position) {
                    1 -> {
                        // The step count must be non-null here, since !! throws on null.
                        val steps = getStepCount()!!
                        if (steps < 2500) {
                            val title = StringDecoder.decode(byteArrayOf(), 111)
                            tasks.add(
                                Caption(
                                    Caption.rewardTier(),
                                    title
                                )
                            )
                        } else {
                            tasks.add(createDefaultTask())
                        }
                    }

                    2 -> {
                        val steps = getStepCount()!!
                        if (steps < 5000) {
                            val title = ByteDecryptor.decryptBytes(byteArrayOf(), 134)
                            tasks.add(
                                Caption(
                                    Caption.rewardTier(),
                                    title
                                )
                            )
                        } else {
                            tasks.add(createDefaultTask())
                        }
                    }

                    3 -> {
                        val steps = getStepCount()!!
                        if (steps < 7500) {
                            val title = StringDecoder.decode(byteArrayOf(), 137)
                            tasks.add(
                                Caption(
                                    Caption.rewardTier(),
                                    title
                                )
                            )
                        } else {
                            tasks.add(createDefaultTask())
                        }
                    }

                    4 -> {
                        val steps = getStepCount()!!
                        if (steps < 10000) {
                            val title = StringDecoder.decode(byteArrayOf(), 159)
                            tasks.add(
                                Caption(
                                    Caption.rewardTier(),
                                    title
                                )
                            )
                        } else {
                            tasks.add(createDefaultTask())
                        }
                    }
                }
            }
        }
        return tasks
    }

    class EmptyMarker {}
}
