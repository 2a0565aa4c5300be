package app.ui.binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.display.AdDisplayInfo

/**
 * Creates the view for the given display info.
 */
interface ViewFactory {

    fun createView(context: Context, toBound: ViewGroup, format: AdDisplayInfo): View
}
