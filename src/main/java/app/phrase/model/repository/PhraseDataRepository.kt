/*
 * Four queries over the quiz idioms; PhraseImpl answers them from its ItemSource, choosing the
 * query by position.
 */
package app.phrase.model.repository

import app.award.model.AwardRecord

/** The idioms of the quiz database. */
interface PhraseDataRepository {
    fun getPhraseDao(): AwardRecord?
    fun queryPhrase(count: Int, key: String, p2: String, p3: Float): AwardRecord?
    fun fetchPhrases(count: Int, s: String, limit: Int, p2: Float): List<String>?
    fun checkAnswer(phrase: String?, key: String): Boolean
}
