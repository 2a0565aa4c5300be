/*
 * Keeps the quota and point in companion fields, so every instance shares them and they last only
 * as long as the process.
 */
package app.phrase.model.impl

import android.text.format.DateUtils
import app.model5.Point
import app.model5.UploadQuota
import app.phrase.model.repository.ProgressRepository

/** The quiz counts, kept for the running app; today's quota starts again on another day. */
class ProgressRepositoryImpl : ProgressRepository {

    /**
     * The first read creates and stores an empty quota, so this never returns null.
     */
    override fun getStats(): UploadQuota = quota ?: UploadQuota().also { quota = it }

    override fun getSession(): Point = point ?: Point().also { point = it }

    override fun saveQuota(quota: UploadQuota) {
        Companion.quota = quota
    }

    override fun savePoint(point: Point) {
        Companion.point = point
    }

    // Drops a quota that was not made today.
    override fun clear() {
        val current = quota ?: return
        // After this, the next getStats starts a new quota.
        if (!DateUtils.isToday(current.createdAt)) quota = null
    }

    private companion object {
        var quota: UploadQuota? = null
        var point: Point? = null
    }
}
