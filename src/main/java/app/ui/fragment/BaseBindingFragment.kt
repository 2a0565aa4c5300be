/*
 * Inflates a plain layout, then turns it into a binding by reflectively calling the static bind of
 * the binding class named as this fragment's type argument. The binding is ready from onCreateView
 * on, and touching it earlier throws because it is lateinit.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.ParameterizedType

/**
 * A page whose view is the layout [getLayoutId], bound by its binding class T (its static bind);
 * [onFirstVisible] runs the first time the page is resumed.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    protected lateinit var binding: T
    /**
     * Kept across view re-creation, so onFirstVisible runs once per fragment object, not once per
     * view.
     */
    private var visible = false

    abstract fun getLayoutId(): Int

    open fun onFirstVisible() {}

    fun viewScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindLayout(inflater.inflate(getLayoutId(), container, false))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!visible) {
            visible = true
            onFirstVisible()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindLayout(root: View): T {
        // Reads the type argument from the direct superclass, so the casts only pass for a class
        // declared as X : BaseBindingFragment<SomeBinding> with a concrete type; invoke takes null
        // as target because bind is static.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        return type.getMethod("bind", View::class.java).invoke(null, root) as T
    }
}
