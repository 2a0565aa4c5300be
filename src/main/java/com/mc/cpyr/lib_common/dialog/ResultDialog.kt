/*
 * Builds its view in code, a message above an OK button, and reduces every way of closing to one
 * result code for onResult. The button calls finish with okResult, which records the code and then
 * dismisses. onDestroyView later reports the recorded code, or closeResult when the dialog went
 * away without finish.
 */
package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.android.bbctsuwm.zictsapple.R

/**
 * A reward dialog that shows one message and hands a result code back when it closes
 * (see [DialogHelper]); [okResult] is the code of its button, [closeResult] that of any other dismissal.
 */
abstract class ResultDialog : DialogFragment() {

    /**
     * Cleared in onDestroyView before it is called, so it fires at most once; assign it before the
     * dialog closes.
     */
    var onResult: ((Int) -> Unit)? = null
    private var result: Int? = null

    abstract fun message(): String

    open val okResult: Int = 0
    open val closeResult: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                id = R.id.dialog_message
                text = message()
            })
            addView(Button(context).apply {
                id = R.id.dialog_ok
                setText(android.R.string.ok)
                setOnClickListener { finish(okResult) }
            })
        }
    }

    /**
     * The status is stored before dismissing because onDestroyView, which runs afterward, reads
     * it.
     */
    fun finish(status: Int) {
        result = status
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val status = result ?: closeResult
        val callback = onResult
        onResult = null
        callback?.invoke(status)
    }
}
