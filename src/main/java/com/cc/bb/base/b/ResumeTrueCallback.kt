/*
 * Resumes the waiting coroutine with true for every Int result, ignoring the value.
 */
package com.cc.bb.base.b

import kotlin.coroutines.Continuation

class ResumeTrueCallback(private val continuation: Continuation<Boolean>) : (Int) -> Unit {
    override fun invoke(result: Int) {
        continuation.resumeWith(Result.success(true))
    }
}
