/*
 * Supplies a tab whose holder is marked enabled and selected but not visible; createFragment
 * returns a new AdFragment from its newInstance factory on every call.
 */
package app.ui.tabs.spec

import androidx.fragment.app.Fragment
import app.ad.switchmap.primary.AdFragment
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder
import app.module.ui.FragmentProvider

class ProfileTabSpec : FragmentProvider {
    override fun attach(holder: FragmentHolder) {
        holder.enabled = true
        holder.visible = false
        holder.selected = true
    }
    override fun createFragment(config: FlowPathConfig): Fragment {
        return AdFragment.newInstance()
    }
}
