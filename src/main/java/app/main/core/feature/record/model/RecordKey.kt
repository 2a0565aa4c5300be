/*
 * Immutable value pairing an id, which fulfils Identified, with a name and label.
 */
package app.main.core.feature.record.model

import app.shared.ui.list.item.model.Identified

data class RecordKey(override val id: Int, val name: String, val label: String) : Identified {

    companion object
}
