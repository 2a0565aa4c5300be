/*
 * Collects a flow in a coroutine launched in the given scope, passing each value to action.
 */
package com.mc.cpyr.rgp.model.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> Flow<T>.launch(scope: CoroutineScope, action : suspend (T) -> Unit) {
    scope.launch {
        collect{
            action(it)
        }
    }
}
