/*
 * Declares lookups over a named ledger. Four list calls, each capped by a limit, return strings,
 * and four single-record lookups may return null. getDefaultItem returns a non-null AwardRecord.
 */
package app.item.dao

import app.award.model.AwardRecord

// Data source interface
interface ItemSource {
    fun listNames(ledger: String, limit: Int): List<String>
    fun listValues(ledger: String, limit: Int): List<String>
    fun listTags(ledger: String, limit: Int): List<String>
    fun listKeys(ledger: String, limit: Int): List<String>
    fun getItemById(ledger: String, id: String): AwardRecord?
    fun getItemByKey(ledger: String, key: String): AwardRecord?
    fun getItemByCode(ledger: String, code: String): AwardRecord?
    fun getItemByName(ledger: String, name: String): AwardRecord?
    fun getDefaultItem(): AwardRecord
}
