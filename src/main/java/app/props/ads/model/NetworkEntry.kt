/*
 * Read-only id and state pair that defaults to empty strings, not null, when keys are missing.
 */
package app.props.ads.model

/** One ad network of the ad configuration: its id and state. */
class NetworkEntry(private val id: String = "", private val state: String = "") {
    fun getId() = id
    fun getState() = state
}
