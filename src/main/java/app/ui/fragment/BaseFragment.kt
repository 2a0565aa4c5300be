package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The root of the app's fragments: the view comes from [onCreateView] (by default [layoutId]
 * inflated), then [initView] runs once it is there.
 */
abstract class BaseFragment : Fragment() {

    abstract val layoutId: Int

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layoutId, container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    open fun initView() {}

    abstract fun clearViewCache()
}
