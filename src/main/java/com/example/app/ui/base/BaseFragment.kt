/*
 * Defers the loading hooks to the first onResume after each view creation and hides the loading
 * dialog when the view is destroyed. onViewCreated sets isFirst and onResume clears it, so
 * loadData, setupListeners and refreshUi run once per view.
 */
package com.example.app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.dialog.LoadingDialog

abstract class BaseFragment : Fragment() {

    private var isFirst = false

    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    abstract fun loadData()
    abstract fun refreshUi()
    abstract fun setupListeners()

    fun dismissLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    fun finish() {
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This reads loadingDialog, so the dialog is created here if it was never used.
        dismissLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            loadData()
            setupListeners()
            refreshUi()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
    }
}
