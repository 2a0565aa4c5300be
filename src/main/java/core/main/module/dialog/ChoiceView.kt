/*
 * Builds the shared dialog body: a centered vertical column holding the caller's message and two
 * buttons made by answerButton. A tap on either button stores that button's code through
 * setResultCode and then dismisses the dialog, so the result is set before the dialog closes.
 */
package core.main.module.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.fragment.BaseDialogFragment
import com.android.bbctsuwm.zictsapple.R

/**
 * The plain view of the video page's dialogs: [message] over a button ([takeId], [takeText]) that
 * answers -1 and a close button that answers -2; each dismisses the dialog.
 */
internal fun BaseDialogFragment.choiceView(message: TextView, takeId: Int, takeText: Int): View =
    LinearLayout(message.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(message)
        addView(answerButton(message.context, takeId, takeText, -1))
        // The close button always gets id dialog_close, so every dialog built here shares that id.
        addView(answerButton(message.context, R.id.dialog_close, R.string.dialog_close, -2))
    }

private fun BaseDialogFragment.answerButton(context: Context, buttonId: Int, text: Int, code: Int): Button =
    Button(context).apply {
        id = buttonId
        setText(text)
        setOnClickListener {
            setResultCode(code)
            // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved
            // its state, where dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
