/*
 * Links a track ID to a position.
 */
package app.media.db

data class TrackEntry(
    val trackId: Long,
    val position: Int,
) {
    /**
     * Starts null and, as a body property, is left out of equality.
     */
    var rowId: Int? = null
}
