package app.playback.model

/**
 * The list of day records, and the highest day count seen ([index]).
 */
data class ItemCursor(
    var items: MutableList<TimedReading>?,
    var index: Int
)
