/*
 * Contract for routing: navigate reports its outcome through a Boolean consumer, and
 * createFragment may return null.
 */
package fragment

import androidx.fragment.app.Fragment
import app.core.model.Consumer

interface FragmentLauncher {
    fun navigate(route: String, consumer: Consumer<Boolean>)
    fun createFragment(id: Int, name: String): Fragment?
}
