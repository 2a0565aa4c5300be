/*
 * Returns an empty list, so no converter class is registered.
 */
package app.storage.data.model.source.local.room.dao

/**
 * Type converters of the Key table: it needs none.
 */
object Converters {
    @JvmStatic
    fun getConverters(): List<Class<*>> = emptyList()
}
