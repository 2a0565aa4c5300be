/*
 * Holds group items; hasItems is false when the list is null or empty.
 */
package app.ads.config.model

class ItemGroup {
    @field:FingerprintBinding("r1")
    private val label = ""

    @field:FingerprintBinding("q1")
    val items: List<GroupItem?>? = null

    fun hasItems(): Boolean = !this.items.isNullOrEmpty()
}
