/*
 * Ties a foreground work service to a lifecycle owner and relays incoming chat messages through
 * one shared LiveData. Once register adds the observer, ON_START starts ForegroundWorkService and
 * ON_DESTROY stops it, each logging first when logging is enabled. Messages given to dispatch are
 * posted to eventBus, which newMessage returns.
 */
package com.mc.cpyr.chat.work

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import api.request.params.ChatMessage
import app.ui.fragment.AppContextHolder
import app.common.log.LogConfig
import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.worker.ForegroundWorkService

class IMWork : LifecycleObserver {
    fun register(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun connect() {
        if (LogConfig.isEnabled(1)) {
            Logger.forTag(ByteDecryptor.decryptBytes(byteArrayOf(), 252) + IMWork::class.java.simpleName).debug(StringDecoder.decode(byteArrayOf(), 247).toString())
        }
        ForegroundWorkService.start(AppContextHolder.getContext())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stop() {
        if (LogConfig.isEnabled(1)) {
            Logger.forTag(StringDecoder.decode(byteArrayOf(), 142) + IMWork::class.java.simpleName).debug(StringDecoder.decode(byteArrayOf(), 85).toString())
        }
        ForegroundWorkService.stop(AppContextHolder.getContext())
    }

    /** Hands a message that came in to the pages watching [newMessage]. */
    fun dispatch(message: ChatMessage) {
        // postValue delivers on the main thread, so any thread may call this; posts made before
        // delivery collapse to the latest value.
        eventBus.postValue(message)
    }

    companion object {
        val eventBus = MutableLiveData<ChatMessage>()

        /**
         * Lazy is synchronized by default, so getInstance returns one instance.
         */
        private val shared by lazy { IMWork() }

        fun getInstance(): IMWork = shared

        fun newMessage(): MutableLiveData<ChatMessage> = eventBus
    }
}
