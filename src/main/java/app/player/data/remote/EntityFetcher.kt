/*
 * Loads and saves an ItemGroup through JsonStore. Each key comes from ByteDecryptor.decryptBytes,
 * and saving returns a nullable Single of Entity.
 */
package app.player.data.remote

import app.cache.json.JsonStore
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.store.Entity
import app.ui.adapter.entity.ItemGroup
import io.reactivex.rxjava3.core.Single

class EntityFetcher {
	fun fetchAll(): Single<ItemGroup> = JsonStore.loadObject<ItemGroup>(
			ByteDecryptor.decryptBytes(byteArrayOf(), 54),
			ItemGroup::class.java
		)

	/**
	 * Saving uses a different decode argument from fetchAll, so the save key can differ from the
	 * load key.
	 */
	fun fetchEntity(item: ItemGroup): Single<Entity>? {
		return JsonStore.saveObject(StringDecoder.decryptBytes(byteArrayOf(), 226), item)
	}

	companion object {
		init {
			// Decoded once when the class is loaded; the result is not used.
			StringDecoder.decryptBytes(byteArrayOf(), 105)
		}
	}
}
