/*
 * Shows a confirmation dialog and hands its outcome to the caller as a Maybe. showForResult shows
 * the fragment and returns this instance's subject. The ok button emits a value and then
 * dismisses, and every dismissal completes the subject.
 */
package app.feature.water.main.ui.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.android.bbctsuwm.zictsapple.R
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.MaybeSubject

/**
 * The dialog over the water page that confirms a cup: its button reports the cup, closing it
 * otherwise reports nothing.
 */
class WaterSucDialog : DialogFragment() {

    /**
     * The subject keeps its terminal signal, so a subscriber that arrives after the click still
     * gets 1.
     */
    private val result = MaybeSubject.create<Int>()

    fun showForResult(manager: FragmentManager, tag: String): Maybe<Int> {
        show(manager, tag)
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.water_suc_dialog, container, false)
        view.findViewById<View>(R.id.waterSucOk).setOnClickListener {
            // The value is always 1. The dismiss that follows calls onComplete, which MaybeSubject
            // ignores once it has succeeded.
            result.onSuccess(1)
            dismissAllowingStateLoss()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal without the button, e.g. a back press, leaves the Maybe empty.
        result.onComplete()
    }
}
