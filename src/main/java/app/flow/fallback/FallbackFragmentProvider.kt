/*
 * Turns loading on for the holder but yields no fragment: createFragment calls
 * DeeplinkManager.getDescription() and then always throws AdsException with code 63, so callers
 * must handle that exception.
 */
package app.flow.fallback

import androidx.fragment.app.Fragment
import app.crypto.codec.ByteDecryptor
import app.module.ui.FragmentProvider
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder
import app.deeplink.pool.DeeplinkManager
import com.tz.gg.pipe.AdsException

class FallbackFragmentProvider : FragmentProvider {
    override fun attach(holder: FragmentHolder) {
        holder.setLoading(true)
    }

    override fun createFragment(config: FlowPathConfig): Fragment {
        DeeplinkManager.getDescription()
        // This provider never supplies a fragment.
        throw AdsException(63, ByteDecryptor.decryptBytes(byteArrayOf(), 8))
    }
}
