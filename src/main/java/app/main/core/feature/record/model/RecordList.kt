/*
 * Stamped list of spans, each with a nullable start and end.
 */
package app.main.core.feature.record.model

import java.util.ArrayList

import app.cache.json.Stamped

data class RecordList(
    val items: ArrayList<Span>
) : Stamped() {

    override fun refresh() {
        super.refresh()
    }

    /**
     * Only end can change after construction, and either bound may be null.
     */
    data class Span(val start: Long?, var end: Long?)
}
