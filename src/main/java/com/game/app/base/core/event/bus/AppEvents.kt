package com.game.app.base.core.event.bus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * App-wide events that pages observe.
 */
object AppEvents {
    private val coinChanged = MutableLiveData<Int>()

    /** The coin balance, each time it changes. */
    fun coinChanged(): LiveData<Int> = coinChanged
}
