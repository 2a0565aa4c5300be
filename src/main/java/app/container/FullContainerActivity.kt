/*
 * Full-screen variant of ContainerActivity, reachable through ARouter by its route path, that
 * hides the window's system UI whenever its container is created.
 */
package app.container

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.container3.ContainerActivity
import app.crash.WindowHelper

@Route(path = "/open/activity/container_full")
class FullContainerActivity : ContainerActivity() {

    override fun onCreateContainer(savedInstanceState: Bundle?) {
        WindowHelper.hideSystemUi(window)
    }
}
