/*
 * Gives one shared DAO that writes scene counts and reads scene records through StoreRequests,
 * fetching the request object anew on every call.
 */
package app.base.support.infra.db.scene

import com.kit.core.base.store.db.Entity
import com.kit.core.base.store.db.StoreRequests
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * 场景控制数据:各场景的计数与最近展示时间,存于场景计数存储 [StoreRequests]。
 */
object SceneDatabase {

    /**
     * Created once, with the object.
     */
    private val dao = SceneDao()

    fun dao(): SceneDao = dao

    class SceneDao {
        fun saveCount(key: String, value: Int): Completable = StoreRequests.request().setIntAsync(key, value)

        /** 场景 [key] 的记录;从未展示时为空 */
        fun sceneCtrl(key: String): Maybe<Entity> = StoreRequests.request().queryEntity(key)
    }
}
