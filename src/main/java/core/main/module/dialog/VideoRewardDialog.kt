/*
 * Builds its view in code: a tip text from resources above choiceView's watch and close buttons,
 * so the result codes are the ones choiceView sets.
 */
package core.main.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.fragment.BaseDialogFragment
import com.android.bbctsuwm.zictsapple.R

/**
 * The red packet of the scroll ring: a rewarded video opens it (result -1); closing it (-2) takes
 * [rewardAmount] without the video.
 */
class VideoRewardDialog : BaseDialogFragment() {

    /** What the red packet gives without the video. */
    fun rewardAmount(): Float = 0f

    /**
     * No binding is made; onCreateView gives the view.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val message = TextView(inflater.context).apply { setText(R.string.video_reward_tip) }
        // The watch button gets id video_reward_watch, so it can be found by that id.
        return choiceView(message, R.id.video_reward_watch, R.string.video_reward_watch)
    }
}
