/*
 * Gives hosted pages a coroutine scope for UI work and a suspending back action.
 */
package lib.common.base.core.ui.page

import kotlinx.coroutines.CoroutineScope

/**
 * An activity that hosts pages and decides what going back from them does.
 */
interface HostActivity {

    val uiScope: CoroutineScope

    suspend fun onBackNavigate()
}
