/*
 * Shows a text message built in code, not from a binding, above choiceView's take and close
 * buttons.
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
 * The new user's benefit: taking it answers -1, closing it -2.
 */
class NewUserBenefitDialog : BaseDialogFragment() {

    /**
     * No binding is made here; the view comes from onCreateView below.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val message = TextView(inflater.context).apply { setText(R.string.new_user_benefit) }
        // The take button gets id new_user_benefit_take, so it can be found by that id.
        return choiceView(message, R.id.new_user_benefit_take, R.string.new_user_benefit_take)
    }
}
