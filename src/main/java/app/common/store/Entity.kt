package app.common.store

/**
 * One stored entry: its key and its text.
 */
class Entity(val key: String, val value: String)
