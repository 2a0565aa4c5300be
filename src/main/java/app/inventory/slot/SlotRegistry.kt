/*
 * Keeps a registry of TabItem slots keyed by type and turns a lazily loaded RecordSet into an
 * ordered list of those slots. Slots are registered with addSlot or setSlot. getSlots then walks
 * the record set's items, drops entries that shouldSkip rejects or that have no registered slot,
 * and retitles each match.
 */
package app.inventory.slot

import app.crash.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.inventory.SlotModels.RecordSet
import app.inventory.SlotModels.TypedAttribute
import app.navigation.router.NetworkChecker
import app.proxy.core.timing.DeviceInfo
import ui.tabs.model.TabItem

class SlotRegistry {

    val slotMap: MutableMap<Int, TabItem> by lazy { mutableMapOf() }

    /**
     * Kotlin's lazy caches a null result too, so a failed load stays null for this instance and
     * getState and getSlots keep taking their fallback paths.
     */
    private val currentSlot: RecordSet? by lazy {
        val source = StringDecoder.decode(byteArrayOf(), 81)
        Logger.logInfo(
            ByteDecryptor.decrypt(byteArrayOf(), 38),
            ByteDecryptor.decrypt(byteArrayOf(), 140) + source
        )
        RecordSet.load(source)
    }

    fun getCurrent(): RecordSet? = currentSlot

    /**
     * Returns -1 when no record set is loaded, otherwise the state stored for the current
     * orientation.
     */
    fun getState(): Int {
        val snapshot = getCurrent()
        if (snapshot == null) {
            Logger.logInfo(
                StringDecoder.decode(byteArrayOf(), 42),
                StringDecoder.decode(byteArrayOf(), 19)
            )
            return -1
        }
        return if (DeviceInfo.isLandscape()) snapshot.landscapeState else snapshot.portraitState
    }

    fun addSlot(slot: TabItem) {
        // A later slot with the same type replaces the earlier one in slotMap.
        setSlot(slot.getType(), slot)
    }

    fun activateSlot(type: Int) {
        getSlot(type)?.track()
    }

    fun getSlot(type: Int): TabItem? = slotMap[type]

    fun setSlot(type: Int, slot: TabItem) {
        slotMap[type] = slot
    }

    fun getSlots(): List<TabItem>? {
        val snapshot = getCurrent()
        if (snapshot == null) {
            Logger.logInfo(
                StringDecoder.decode(byteArrayOf(), 235),
                StringDecoder.decode(byteArrayOf(), 69)
            )
            return null
        }
        val entries = snapshot.items
        // A null or empty item list also yields null, the same result as a missing record set.
        if (entries != null && entries.isNotEmpty()) {
            val resolved = mutableListOf<TabItem>()

            // The result keeps the record set's item order.
            entries.forEach { entry ->
                if (shouldSkip(entry)) return@forEach
                val slot = getSlot(entry.type)
                // The TabItem held in slotMap is changed in place, so the new title stays on the
                // registered slot after this call.
                slot?.let {
                    // Entries without their own label fall back to the slot's default
                    it.title = entry.label ?: it.getKey()
                    resolved.add(it)
                }
            }
            return resolved
        }
        Logger.logInfo(
            ByteDecryptor.decrypt(byteArrayOf(), 9),
            ByteDecryptor.decrypt(byteArrayOf(), 96)
        )
        return null
    }

    fun shouldSkip(entry: TypedAttribute): Boolean {
        // Only mode 1 entries are skipped, and only while NetworkChecker.isAgreed() returns true.
        return entry.mode == 1 && NetworkChecker.isAgreed()
    }

    companion object {
        init {
            ByteDecryptor.decrypt(byteArrayOf(), 168)
        }

        /**
         * Callers going through instance or get() share this one lazily created registry and its
         * slotMap.
         */
        private val storeHolder = lazy { SlotRegistry() }
        val instance: SlotRegistry get() = storeHolder.value

        fun get(): SlotRegistry = instance
    }
}
