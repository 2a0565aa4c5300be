/*
 * Holds a nullable, mutable title, subtitle, content and number on a Stamped base.
 */
package app.gauge.tiers

import app.cache.json.Stamped

data class TierRecord(
    var title: String?,
    var subtitle: String?,
    var content: String?,
    var number: Int?
) : Stamped()
