/*
 * Saves and loads the whole MovementDb through JsonStore, so save and load must both use the
 * "movement:db" key.
 */
package app.movement.store

import app.cache.json.JsonStore
import app.movement.model.MovementDb

/**
 * 微动管理数据库
 */
class MovementDbStore {

    fun save(data: MovementDb) = JsonStore.saveObject("movement:db", data)

    fun load() = JsonStore.loadObject<MovementDb>("movement:db", MovementDb::class.java)
}
