/*
 * Makes the page's view from the subclass's ViewBinding in onCreateView and keeps that binding in
 * a lateinit field.
 */
package lib.base.mvvm.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A page whose view comes from the binding [createViewBinding] gives, kept in [binding].
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException. Each new view
     * replaces the binding.
     */
    protected lateinit var binding: T

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding(inflater, container)
        return binding.root
    }
}
