package base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The binding kept on this view (its root tag), or null when it has none. */
fun <T : ViewDataBinding> View.findBinding(): T? = DataBindingUtil.getBinding(this)
