/*
 * Builds a fresh KeyValueStore per call, serving as the shared instance's lazy initializer.
 */
package app.messages.sender

object KeyValueStoreFactory : () -> KeyValueStore {
    override fun invoke(): KeyValueStore {
        return KeyValueStore()
    }
}
