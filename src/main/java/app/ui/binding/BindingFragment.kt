/*
 * Runs a subclass's loadData once per created view, waiting until the view exists, the fragment is
 * resumed and it is not hidden. Three flags track these conditions and are rechecked on each
 * relevant lifecycle event.
 */
package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.ui.base.fragment.binding.BaseBindingFragment
import androidx.databinding.DataBindingUtil

@Suppress("unused")
abstract class BindingFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {
	private var loadPending = true
	private var viewCreated = false
	private var resumed = false

	/**
	 * Does not inflate; returns the binding the base class already holds.
	 */
	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): T {
		return binding
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		bundle: Bundle?
	): View {
		// Re-arming here lets a view recreated after onDestroyView load again.
		loadPending = true
		val viewBinding: T = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
		bindView(viewBinding)
		viewCreated = true
		// On first creation resumed is still false, so the load normally comes from onResume.
		tryLoadData()
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewCreated = false
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		// Showing the fragment retries a load that isHidden had blocked.
		if (!hidden) tryLoadData()
	}

	override fun onPause() {
		super.onPause()
		resumed = false
	}

	override fun onResume() {
		super.onResume()
		resumed = true
		tryLoadData()
	}

	// Loads data once per created view, only when it is resumed and visible.
	private fun tryLoadData() {
		if (loadPending && viewCreated && resumed && !isHidden) {
			loadPending = false
			loadData()
		}
	}

	abstract fun getLayoutId(): Int
	abstract fun loadData()
}
