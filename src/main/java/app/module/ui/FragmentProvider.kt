/*
 * Contract each registered module implements: build its Fragment from a FlowPathConfig and attach
 * itself to a FragmentHolder.
 */
package app.module.ui

import androidx.fragment.app.Fragment
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder

interface FragmentProvider {

    fun createFragment(pathConfig: FlowPathConfig): Fragment

    fun attach(holder: FragmentHolder)
}
