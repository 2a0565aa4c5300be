/*
 * Reads and saves one OptionalIntQuad through JsonStore. Each key comes from
 * StringDecoder.decryptBytes, and saving returns a nullable Single of Entity.
 */
package app.player.data.local

import app.cache.json.JsonStore
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.model.range.OptionalIntQuad
import app.common.store.Entity
import io.reactivex.rxjava3.core.Single

class SessionFetcher {
	/**
	 * Each read of this property starts a new load Single, and nothing is cached here.
	 */
	val all: Single<OptionalIntQuad>
		get() = JsonStore.loadObject<OptionalIntQuad>(
			StringDecoder.decryptBytes(byteArrayOf(), 20),
			OptionalIntQuad::class.java
		)

	fun fetchSession(orderItem: OptionalIntQuad): Single<Entity>? {
		return JsonStore.saveObject(
			StringDecoder.decryptBytes(byteArrayOf(), 63),
			orderItem
		)
	}

	companion object {
		init {
			// Decoded once when the class is loaded; the result is not used.
			StringDecoder.decryptBytes(byteArrayOf(), 24)
		}
	}
}
