/*
 * Answers PhraseDataRepository by handing each call to an ItemSource, by default PhraseDatabase's
 * phraseDao. The position argument only chooses which ItemSource method runs.
 */
package app.phrase.model.impl

import app.award.model.AwardRecord
import app.item.dao.ItemSource
import app.phrase.model.repository.PhraseDataRepository
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/**
 * The idioms, read from [PhraseDatabase]. A position 0..3 names one of the four characters of an
 * idiom; each lookup reads that position.
 */
class PhraseImpl(
    private val dao: ItemSource = PhraseDatabase.getInstance().phraseDao()
) : PhraseDataRepository {

    // A random idiom.
    override fun getPhraseDao(): AwardRecord? = dao.getDefaultItem()

    // Another idiom than [p2] whose character at [count] is [key].
    override fun queryPhrase(count: Int, key: String, p2: String, p3: Float): AwardRecord? =
        when (count) {
            // 1 to 3 pick their own queries; 0 and any other value, such as 4 or -1, fall to
            // getItemById.
            1 -> dao.getItemByKey(p2, key)
            2 -> dao.getItemByCode(p2, key)
            3 -> dao.getItemByName(p2, key)
            else -> dao.getItemById(p2, key)
        }

    // Up to [limit] other characters than [s] found at [count].
    override fun fetchPhrases(count: Int, s: String, limit: Int, p2: Float): List<String>? =
        when (count) {
            // Same split as queryPhrase: 1 calls listValues, 2 listTags, 3 listKeys, and any other
            // value listNames, each given limit as passed.
            1 -> dao.listValues(s, limit)
            2 -> dao.listTags(s, limit)
            3 -> dao.listKeys(s, limit)
            else -> dao.listNames(s, limit)
        }

    // An answer can be judged where the cell holds a character.
    override fun checkAnswer(phrase: String?, key: String): Boolean = phrase != null
}
