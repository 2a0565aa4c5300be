/*
 * Finds the Activity behind a Context, unwrapping at most one ContextWrapper layer, and can narrow
 * that Activity to a FragmentActivity returned as a LifecycleOwner.
 */
package app.context2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object ActivityResolver {
    fun getActivity(context: Context): Activity? {
        if (context is Activity) return context
        // Only one wrapper level is unwrapped, so a deeper wrapper chain yields null.
        if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is Activity) return baseContext
        }
        return null
    }

    fun getFragmentActivity(context: Context): LifecycleOwner? {
        val activity = getActivity(context)
        return if (activity is FragmentActivity) activity else null
    }
}
