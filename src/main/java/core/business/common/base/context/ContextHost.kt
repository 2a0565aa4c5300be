package core.business.common.base.context

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** The lifecycle this context lives by: its own when it has one (an activity), else the process's. */
fun Context.host(): LifecycleOwner = this as? LifecycleOwner ?: ProcessLifecycleOwner.get()
