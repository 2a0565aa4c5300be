/*
 * Reads and saves the quiz counts; clear lets ProgressRepositoryImpl drop a quota from another
 * day.
 */
package app.phrase.model.repository

import app.model5.Point
import app.model5.UploadQuota

/** The quiz player's counts: today's quota and the answered/right totals. */
interface ProgressRepository {
    fun getStats(): UploadQuota
    fun getSession(): Point
    fun saveQuota(quota: UploadQuota)
    fun savePoint(point: Point)
    fun clear()
}
