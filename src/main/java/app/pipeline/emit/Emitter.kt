/*
 * Single-method interface receiving one value per emit call, together with a Completion for
 * resuming.
 */
package app.pipeline.emit

import runtime.async.Completion

/** A value sink in continuation-passing form: [emit] answers a result or the suspension marker. */
interface Emitter {
    fun emit(value: Any?, completion: Completion): Any?
}
