/*
 * Forwards navigation and fragment creation to whichever FragmentLauncher is held in the inherited
 * value, logging each call, and is served as a lazily built shared instance. When no launcher is
 * set, navigate answers false through the consumer and createFragment returns null, so callers
 * still get an outcome.
 */
package fragment

import androidx.fragment.app.Fragment
import app.core.ValueHolder
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class FragmentNavigator : FragmentLauncher, ValueHolder<FragmentLauncher>() {

    override fun navigate(route: String, consumer: Consumer<Boolean>) {
        DefaultName.logVerbose(
            StringDecoder.decode(byteArrayOf(), 154),
            StringDecoder.decode(byteArrayOf(), 34)
        )
        // Copied to a local so that the null check and the forwarded call use one reference.
        val l = value
        if (l == null) {
            DefaultName.logFailure(
                StringDecoder.decode(byteArrayOf(), 55),
                ByteDecryptor.decryptBytes(byteArrayOf(), 13)
            )
            consumer.accept(false)
            return
        }
        l.navigate(route, consumer)
    }

    override fun createFragment(id: Int, tag: String): Fragment? {
        // The requested id is appended to the logged text.
        DefaultName.logVerbose(
            StringDecoder.decode(byteArrayOf(), 7),
            StringDecoder.decode(byteArrayOf(), 80) + id
        )
        val r = value
        if (r == null) {
            DefaultName.logFailure(
                ByteDecryptor.decryptBytes(byteArrayOf(), 140),
                StringDecoder.decode(byteArrayOf(), 217)
            )
            return null
        }
        return r.createFragment(id, tag)
    }

    companion object {
        val instance: FragmentNavigator
            get() = fetchInstance
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first reads still share one
         * navigator.
         */
        private val lazyInstance: Lazy<FragmentNavigator> = lazy {
            FragmentNavigator()
        }
        private val fetchInstance: FragmentNavigator
            get() = lazyInstance.value

        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 178)
        }
    }
}
