/*
 * Runs suspend work in viewModelScope, so it is cancelled when the ViewModel is cleared; the
 * block's result is discarded, and any thrown error is printed instead of propagated.
 */
package com.example.app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ApiViewModel : ViewModel() {
    fun <T> launch(block: suspend () -> T): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
