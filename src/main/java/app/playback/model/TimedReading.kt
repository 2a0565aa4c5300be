package app.playback.model

/**
 * One day's step record: the sensor baseline ([rank]), the steps counted ([priority]), the steps
 * kept from before a counter reset ([previousSteps]) and when it was last written.
 */
data class TimedReading(
    var rank: Int = 0,
    var priority: Int = 0,
    var previousSteps: Int = 0,
    var timestamp: Long = 0L
)
