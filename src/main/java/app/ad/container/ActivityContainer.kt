/*
 * Hosts a payload in an Activity's content view: getParent looks up android.R.id.content, attach
 * keeps one payload, contains compares by equality, and close does nothing.
 */
package app.ad.container

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.host.ViewHost

class ActivityContainer(private val host: Activity):ViewHost {
    private var payload: Any? = null
    override fun getActivity(): Activity = host
    override fun getParent(): ViewGroup? = (host.findViewById<android.view.View>(android.R.id.content) as? ViewGroup)
    override fun attach(payload: Any) { this.payload = payload }
    override fun contains(payload: Any): Boolean { return this.payload == payload }
    override fun close() {}
}
