/*
 * Keeps each page's view in one FrameLayout, held in root only between onCreateView and
 * onDestroyView; setContentView and findViewById both reach it through that field.
 */
package app.framework.mvvm.arch.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * A page that builds its view in [initAll] by [setContentView], and looks its views up with
 * [findViewById]; [onInit] follows once the view is made.
 */
abstract class ViewFragment : Fragment() {

    private var root: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        // Stored before initAll so that setContentView called inside it can reach the frame.
        root = frame
        initAll()
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onInit runs after initAll has already filled the frame.
        onInit(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the frame lets the destroyed view hierarchy be collected while the fragment
        // lives on.
        root = null
    }

    open fun onInit(savedInstanceState: Bundle?) {
    }

    abstract fun initAll()

    fun setContentView(layoutId: Int) {
        // root!! throws NullPointerException before onCreateView or after onDestroyView, so call
        // this only from initAll or later while the view exists.
        val frame = root!!
        // Clearing first makes a second call replace the content instead of stacking layouts.
        frame.removeAllViews()
        LayoutInflater.from(frame.context).inflate(layoutId, frame, true)
    }

    fun <T : View> findViewById(id: Int): T = root!!.findViewById(id)

    /** A click on the page's click target; pages that act on it override this. */
    open fun handleClick() {
    }
}
