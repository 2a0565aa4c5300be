/*
 * The dialog reads the gold amount back from its arguments when it builds its message. Because the
 * amount is stored in the arguments, it survives the fragment being recreated. showForResult turns
 * the dialog's result callback into a Maybe.
 */
package app.module.feature.step.reward.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.lib_common.dialog.ResultDialog
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.MaybeSubject

/**
 * Shown after a step reward was paid: the gold it paid. [showForResult] answers the result code
 * when it closes.
 */
class FollowUpRewardDialog : ResultDialog() {

    companion object {
        private const val KEY_GOLD = "gold"

        fun newInstance(gold: Int): FollowUpRewardDialog =
            FollowUpRewardDialog().apply { arguments = Bundle().apply { putInt(KEY_GOLD, gold) } }
    }

    override fun message(): String = getString(R.string.step_reward_paid, requireArguments().getInt(KEY_GOLD))

    fun showForResult(manager: FragmentManager, tag: String): Maybe<Int> {
        // Every call creates a new subject and replaces onResult, so only the Maybe from the
        // latest call receives the code. A MaybeSubject emits only its first success.
        val result = MaybeSubject.create<Int>()
        onResult = { result.onSuccess(it) }
        show(manager, tag)
        return result
    }
}
