package app.pipeline.sink

/**
 * The element store a [Channel] reads from.
 */
interface Buffer<T>
