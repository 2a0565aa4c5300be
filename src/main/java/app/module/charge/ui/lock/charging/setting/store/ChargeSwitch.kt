/*
 * Has no state of its own: setEnabled only forwards the flag to BannerFragment.setBannerVisible.
 */
package app.module.charge.ui.lock.charging.setting.store

import app.core.scenes.impl.ui.lock.scene.banner.BannerFragment

/** The charge screen's switch, the same setting the other charge screen turns off on exit. */
object ChargeSwitch {
    fun setEnabled(enabled: Boolean) {
        BannerFragment.setBannerVisible(enabled)
    }
}
