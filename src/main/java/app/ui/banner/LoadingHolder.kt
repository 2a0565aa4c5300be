/*
 * Builds a fresh ProgressBar from the given context on every createView call and returns it
 * without adding it to toBound.
 */
package app.ui.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.ad.display.AdDisplayInfo
import app.ui.binder.ViewFactory

/**
 * The view an ad place shows while its ad loads: a spinner.
 */
class LoadingHolder : ViewFactory {

    override fun createView(context: Context, toBound: ViewGroup, format: AdDisplayInfo): View = ProgressBar(context)
}
