/*
 * Implements Collector so that every collect call throws NullPointerException, whatever its
 * arguments.
 */
package app.pipeline.emit

import runtime.async.Completion

class NullCollector : Collector {
    override fun collect(emitter: Emitter, completion: Completion): Any? {
        throw NullPointerException()
    }
}
