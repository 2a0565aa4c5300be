/*
 * Implements Emitter so that every emit call throws NullPointerException, whatever value arrives.
 */
package app.pipeline.emit

import runtime.async.Completion

class NullEmitter : Emitter {
    override fun emit(value: Any?, completion: Completion): Any? {
        throw NullPointerException()
    }

}
