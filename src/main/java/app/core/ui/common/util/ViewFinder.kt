package app.core.ui.common.util

import android.view.View

/** The view with id [resId] in [view]'s tree, or null. */
fun <T : View> findView(view: View, resId: Int): T? = view.findViewById(resId)
