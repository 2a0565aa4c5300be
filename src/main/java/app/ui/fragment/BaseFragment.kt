/*
 * Base fragment whose view creation and setup are split into steps that can be overridden. A
 * subclass must name a layout and implement clearViewCache, and may replace the two-argument
 * onCreateView to build its view some other way.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The root of the app's fragments: the view comes from [onCreateView] (by default [inflateView]:
 * [layoutId] inflated), then [initComponents] (by default [initView]) and [onReady] run once it is there.
 */
abstract class BaseFragment : Fragment() {

    abstract val layoutId: Int

    /** Run when the page is hidden or shown again; nothing by default. */
    open val hiddenTask: Runnable = Runnable {}

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(layoutId, container, false)

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflateView(inflater, container)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponents()
        // onReady follows initComponents, so it can rely on the views that initView has set up.
        onReady()
    }

    /** The theme the page asks for; 0 for none. */
    open fun getThemeResId(): Int = 0

    open fun initComponents() {
        initView()
    }

    open fun initView() {}

    open fun onReady() {}

    abstract fun clearViewCache()
}
