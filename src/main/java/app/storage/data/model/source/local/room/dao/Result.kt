package app.storage.data.model.source.local.room.dao

/** Type converters of the Entity table: it needs none. */
fun getEntityConverters(): List<Class<*>> = emptyList()
