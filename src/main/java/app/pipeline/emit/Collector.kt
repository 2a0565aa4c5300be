/*
 * Single-method interface whose collect pushes values into an Emitter and finishes through a
 * Completion.
 */
package app.pipeline.emit

import runtime.async.Completion

/** A value source in continuation-passing form: [collect] hands its values to an [Emitter]. */
interface Collector {
    fun collect(emitter: Emitter, completion: Completion): Any?
}
