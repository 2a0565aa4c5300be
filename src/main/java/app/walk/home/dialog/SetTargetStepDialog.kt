/*
 * Shows an input prefilled with the stored goal, or 10000 if none is stored, and returns a Maybe
 * that the caller subscribes to for the outcome. Pressing OK parses the text, and only a valid
 * integer is stored, passed to the step counter and emitted, after which the dialog closes.
 * onDismiss then completes the subject, which is ignored after a success, so callers see either
 * one value or an empty completion.
 */
package app.walk.home.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base.core.main.storage.kv.KeyValueStore
import app.playback.model.StepProvider
import com.android.bbctsuwm.zictsapple.R
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.MaybeSubject

/**
 * The walk home's step goal: the number entered is kept under MAX_STEP (where the walk home reads
 * it), becomes the step counter's goal and is the dialog's result; closing it otherwise gives none.
 */
class SetTargetStepDialog : DialogFragment() {

    private val result = MaybeSubject.create<Int>()

    /**
     * Returns the Maybe at once, and it emits later, when OK is pressed or the dialog is
     * dismissed.
     */
    fun showWithTag(manager: FragmentManager, tag: String): Maybe<Int> {
        show(manager, tag)
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.set_target_step_dialog, container, false)
        val input = view.findViewById<EditText>(R.id.targetStepInput)
        input.setText(KeyValueStore.getInt("MAX_STEP", 10000).toString())
        view.findViewById<View>(R.id.targetStepOk).setOnClickListener {
            // Empty or non-numeric text, or a number beyond Int range, gives null, so "12a" stores
            // nothing and the dialog still closes with no value.
            val step = input.text.toString().toIntOrNull()
            if (step != null) {
                KeyValueStore.putInt("MAX_STEP", step)
                StepProvider.setMaxSteps(step)
                result.onSuccess(step)
            }
            // Closes in every case, allowing state loss so that a tap after the state is saved
            // does not throw.
            dismissAllowingStateLoss()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Completes the Maybe, so a close without a valid OK reports no value.
        result.onComplete()
    }
}
