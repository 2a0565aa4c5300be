/*
 * Supplies a tab whose holder is marked enabled and selected but not visible; its fragment is
 * built by Factory.factory.newInstance, passed false.
 */
package app.ui.tabs.spec

import androidx.fragment.app.Fragment
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder
import app.lock.battery.charge.Factory
import app.module.ui.FragmentProvider

class HomeTabSpec : FragmentProvider {
    override fun attach(holder: FragmentHolder) {
        holder.enabled = true
        holder.visible = false
        holder.selected = true
    }
    override fun createFragment(config: FlowPathConfig): Fragment {
        return Factory.factory.newInstance(false)
    }
}
