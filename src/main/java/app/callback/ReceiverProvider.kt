/*
 * Single-method contract for supplying an IntentHandler to callers.
 */
package app.callback

/**
 * 提供 IntentHandler
 */
interface ReceiverProvider {
    fun getReceiver(): IntentHandler
}
