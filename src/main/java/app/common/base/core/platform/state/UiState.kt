package app.common.base.core.platform.state

/**
 * A state of a page's UI: its [value], with a message or a progress while there is no final value.
 */
sealed class UiState<T>(val value: T?) {

    /** The value itself. */
    class ValueState<T>(value: T) : UiState<T>(value)

    /** A [message] about the state, with a [value] when there is one. */
    class MessageState<T>(val message: String, value: T? = null) : UiState<T>(value)

    /** Work under way, at [progress]. */
    class ProgressState<T>(val progress: T) : UiState<T>(progress)
}
