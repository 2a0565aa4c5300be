package app.storage.dao

/**
 * Key table of the chat database (AppDataBase_Impl lists its converters under this type).
 */
interface Key
