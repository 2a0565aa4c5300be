package app.scheduling.config

/** A task row (ScoreAdapter): its number, progress so far, target, and whether its reward can be claimed. */
data class Span(
    val startOffset: Int,
    val endOffset: Int,
    val level: Int,
    val flagged: Boolean
)
