/*
 * Holds three string resource ids as plain values, so callers pick the award, detail and info
 * texts without reaching into R themselves.
 */
package app.client.core.award

import com.android.bbctsuwm.zictsapple.R

/**
 * The texts of the red-packet award prompt (PromptDialogFragment): the award count-up, the award
 * detail and the line of what others earned, each formatted with one value.
 */
object BaseBindingFragment {
    val awardTextRes: Int = R.string.prompt_award_text
    val detailTextRes: Int = R.string.prompt_detail_text
    val infoTextRes: Int = R.string.prompt_info_text
}
