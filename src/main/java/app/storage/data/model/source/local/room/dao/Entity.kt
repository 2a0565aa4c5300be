package app.storage.data.model.source.local.room.dao

/**
 * Entity table of the chat database (AppDataBase_Impl lists its converters under this type).
 */
interface Entity
