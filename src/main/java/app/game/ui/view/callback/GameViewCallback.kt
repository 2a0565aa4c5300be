/*
 * Declares what a game screen must provide so callers can push gold, stage, progress, level, text,
 * messages, dialogs and reward or mail lists into it.
 */
package app.game.ui.view.callback

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager

interface GameViewCallback {
    fun setUserGold(gold: Int)
    fun getChildRootLyt(): RelativeLayout
    fun setTitle(title: String)
    fun setDescription(description: String)
    fun setStageIndex(index: Int)
    fun setProgress(progress: Int)
    fun setLevel(level: Int)
    fun reset()
    fun showMessage(message: String)
    fun showDialog(fragmentManager: FragmentManager)
    /**
     * Items are typed Any, so each implementation has to check or cast the elements itself.
     */
    fun setRewardList(rewards: List<Any>)
    fun setMailList(mails: List<Any>)
}
