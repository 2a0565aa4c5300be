package ui.fragment

import android.os.Bundle
import app.module.Startable
import app.ui.base2.BaseHostActivity

class RefreshingFragment : BaseHostActivity() {

    fun refreshVisibleFragment() {
        val holder = config
        if (holder != null) {
            val fragment = holder.fragment
            // 只处理可见的 Fragment
            if (fragment.isVisible && fragment is Startable) {
                fragment.start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onRestart() {
        super.onRestart()
        refreshVisibleFragment()
    }
}
