/*
 * Suspending storage contract for track entries: query by track or all, insert or delete in
 * batches, or clear everything.
 */
package app.media.db

interface TrackEntryDao {

    suspend fun getForTrack(trackId: Long): List<TrackEntry>

    suspend fun getAll(): List<TrackEntry>

    suspend fun insert(vararg entries: TrackEntry)

    suspend fun delete(vararg entries: TrackEntry)

    suspend fun deleteAll()
}
