/*
 * Answers whether an integer flag is active, failed, completed or succeeded.
 */
package app.download.api

interface FeatureFlags {
    fun isActive(flag: Int): Boolean
    fun isFailed(flag: Int): Boolean
    fun isCompleted(flag: Int): Boolean
    fun isSucceeded(flag: Int): Boolean
}
