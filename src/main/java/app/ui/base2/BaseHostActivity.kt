/*
 * Base activity holding an optional HostConfig that wraps one Fragment; config stays null until
 * something assigns it.
 */
package app.ui.base2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * An activity that hosts a page: [config] holds the fragment it shows, once it has one.
 */
abstract class BaseHostActivity : AppCompatActivity() {

    var config: HostConfig? = null

    class HostConfig(val fragment: Fragment)
}
