package core.main.module.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.fragment.BaseDialogFragment
import com.android.bbctsuwm.zictsapple.R

/**
 * The new user's benefit: taking it answers -1, closing it -2.
 */
class NewUserBenefitDialog : BaseDialogFragment() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { setText(R.string.new_user_benefit) })
            addView(Button(context).apply {
                id = R.id.new_user_benefit_take
                setText(R.string.new_user_benefit_take)
                setOnClickListener {
                    setResultCode(-1)
                    dismissAllowingStateLoss()
                }
            })
            addView(Button(context).apply {
                id = R.id.dialog_close
                setText(R.string.dialog_close)
                setOnClickListener {
                    setResultCode(-2)
                    dismissAllowingStateLoss()
                }
            })
        }
    }
}
