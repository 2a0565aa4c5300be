/*
 * Adds one instance of each of ten tab types to SlotRegistry.instance in the order listed. It then
 * stores this package's TabViewFactory object in the mFactory field of the imported factory, which
 * is imported under an alias because the names clash.
 */
package app.home.tabs

import app.badge.view.TabViewFactory as TabFactory
import app.inventory.slot.SlotRegistry

object TabRegistry {
    fun registerTabs() {
        SlotRegistry.instance.addSlot(RunningTab())
        SlotRegistry.instance.addSlot(QuizTab())
        SlotRegistry.instance.addSlot(TurntableTab())
        SlotRegistry.instance.addSlot(WithdrawTab())
        SlotRegistry.instance.addSlot(NewsTab())
        SlotRegistry.instance.addSlot(RedPacketGroupTab())
        SlotRegistry.instance.addSlot(VideoTab())
        SlotRegistry.instance.addSlot(WalletTab())
        SlotRegistry.instance.addSlot(HealthyTab())
        SlotRegistry.instance.addSlot(WaterTab())

        TabFactory.getFactory().mFactory = TabViewFactory
    }
}
