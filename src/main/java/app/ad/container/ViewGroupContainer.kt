/*
 * Hosts a payload in any given ViewGroup, so content can appear without an Activity, which is why
 * getActivity returns null. attach keeps a single payload checked by equality, and close removes
 * every child view of the group.
 */
package app.ad.container

import android.app.Activity
import android.view.ViewGroup
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.host.ViewHost

/**
 * @Description: 非activity也能看到
 */
class ViewGroupContainer(private val viewGroup:ViewGroup): ViewHost {
    private var payload: Any? = null
    override fun getParent(): ViewGroup = viewGroup  // 直接返回，永不为空
    override fun getActivity(): Activity? = null
    override fun attach(payload: Any) { this.payload = payload }
    override fun contains(item: Any): Boolean = payload == item
    override fun close() { viewGroup.removeAllViews() }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 68)
        }
    }
}
