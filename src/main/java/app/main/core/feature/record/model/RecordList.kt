package app.main.core.feature.record.model

import java.util.ArrayList

import app.cache.json.Stamped

data class RecordList(
    val items: ArrayList<Span>
) : Stamped() {

    override fun prepare() {
        super.prepare()
    }

    data class Span(val start: Long?, var end: Long?)
}
