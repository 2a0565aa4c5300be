/*
 * Builds its content in code rather than from a binding: a message above two stacked buttons. Each
 * button stores its result code and then dismisses the sheet. Since isCancelable is false, neither
 * back presses nor outside taps close it.
 */
package app.navigation.dialog

import android.content.DialogInterface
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
 * Asks the user to go on with the permission request: its buttons close it with
 * [DialogInterface.BUTTON_POSITIVE] or [DialogInterface.BUTTON_NEGATIVE].
 */
class ConfirmSheet : BaseDialogFragment() {

    /**
     * No binding is made here; the view comes from onCreateView below.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { setText(R.string.confirm_sheet_message) })
            addView(Button(context).apply {
                id = R.id.confirm_sheet_positive
                setText(R.string.confirm_sheet_positive)
                setOnClickListener { close(DialogInterface.BUTTON_POSITIVE) }
            })
            addView(Button(context).apply {
                id = R.id.confirm_sheet_negative
                setText(R.string.confirm_sheet_negative)
                setOnClickListener { close(DialogInterface.BUTTON_NEGATIVE) }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is set in onCreate so that it applies to the dialog that is built for this fragment.
        isCancelable = false
    }

    private fun close(code: Int) {
        setResultCode(code)
        // The result code is set before dismissing. dismissAllowingStateLoss still dismisses after
        // the host has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(): ConfirmSheet = ConfirmSheet()
    }
}
