/*
 * Shows a binding-built dialog and hands the caller a Maybe that succeeds with the first index
 * passed to setIndex; the theme is set in onCreate, the background and animations in onStart.
 */
package app.base.ui.fragment.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.MaybeSubject

/**
 * A dialog whose view comes from the binding [createBinding] gives, over the window background
 * [createBackgroundDrawable], in the theme [getThemeResId] and window animations
 * [getAnimationStyle] (-1 keeps the default). [showForResult] shows it and hands back a [Maybe]
 * that answers the first index handed to [setIndex].
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * One subject per instance, so each shown dialog answers at most once.
     */
    private val result = MaybeSubject.create<Int>()

    fun showForResult(manager: FragmentManager, tag: String): Maybe<Int> {
        show(manager, tag)
        // show only commits a transaction, so subscribers may attach before the dialog appears.
        return result
    }

    fun setIndex(index: Int) {
        // The hasValue check drops later indices, e.g. setIndex(2) then setIndex(0) yields 2.
        if (!result.hasValue()) result.onSuccess(index)
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun createBackgroundDrawable(): Drawable? = null

    open fun getThemeResId(): Int = -1

    open fun getAnimationStyle(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title style is applied only together with a custom theme.
        if (getThemeResId() != -1) setStyle(STYLE_NO_TITLE, getThemeResId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createBinding(inflater, container).root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            createBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            // Animations are set on the window at start; -1 leaves the theme's animations.
            if (getAnimationStyle() != -1) window.setWindowAnimations(getAnimationStyle())
        }
    }
}
