/*
 * Declares a contract whose implementers expose a writable Int limit and a writable Buffer of any
 * element type.
 */
package app.pipeline.sink

interface Channel{
    var limit: Int
    var buffer: Buffer<*>
}
