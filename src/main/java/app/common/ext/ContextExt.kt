package app.common.ext

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.common.base.core.platform.ext.activity.findActivity as findHostActivity

/** The activity a (possibly wrapped) context belongs to, or null. */
fun Context.findActivity(): FragmentActivity? = findHostActivity() as? FragmentActivity
