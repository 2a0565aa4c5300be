package base.host

import androidx.lifecycle.LifecycleOwner

/**
 * What hosts a web page: anything with a lifecycle (the page's activity or fragment).
 */
typealias PageHost = LifecycleOwner
