package app.model.range

import app.cache.json.Stamped

/**
 * Four optional numbers kept together, with the time they were stored.
 */
class OptionalIntQuad(
    var lowerBound: Int?,
    var upperBound: Int?,
    var stepSize: Int?,
    var offset: Int?,
) : Stamped()
