/*
 * Presents a native ad and reacts to the hosting activity's lifecycle. When that lifecycle reaches
 * destroy it reports an error status, at most once per presenter. Rendering forwards to the held
 * ad instance, and release detaches the observer, clears the instance's cache and drops the
 * instance.
 */
package com.vellafen.apiimpl.ad.support

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ad.loader.DefaultSettings
import app.ad.display.AdPresenter
import app.image.log.LogWrapper
import app.module.impl.ad.instance.AdInstance
import app.context2.ActivityResolver
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class NativeAdImpl : AdPresenter(), LifecycleObserver {

    private var adInstance: AdInstance? = null
    var context: Context? = null

    /**
     * Resolves the FragmentActivity behind context and returns it as the lifecycle owner; the
     * result is null whenever context is unset.
     */
    fun lifecycleOwner(): LifecycleOwner? {
        return context?.let { ActivityResolver.getFragmentActivity(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LogWrapper.log(
            DefaultSettings,
            StringDecoder.decode(byteArrayOf(), 2),
            StringDecoder.decode(byteArrayOf(), 214)
        )
        // The compare-and-set flips closed only once, so a repeated destroy event, or one arriving
        // after closed was already set, sends no further status.
        if (closed.compareAndSet(false, true)) {
            notifyStatus(AdStatus.ERROR, "")
        }
    }


    override fun render() {
        // Does nothing while no ad instance is held.
        adInstance?.onLayoutReady()
    }

    override fun release() {
        // The observer is removed first so a later destroy of the same activity no longer reaches
        // this presenter; a second release finds adInstance null and skips the cache clear.
        lifecycleOwner()?.lifecycle?.removeObserver(this)
        adInstance?.clearCache()
        adInstance = null
    }

    companion object {
        init {
            ByteDecryptor.decode(byteArrayOf(), 12)
        }
    }
}
