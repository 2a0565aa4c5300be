/*
 * Opens the phrase database from the checked-in asset with Room, rebuilds one quiz question from
 * PhraseImpl and PhraseRepository calls, then checks the question's shape and how answers are
 * judged. The loop picks a column i and a row i2 of the 4x4 grid, an idiom from getPhraseDao, the
 * text pickText takes from it at i2, and a second idiom from queryPhrase with that text at i. It
 * then builds the grid and three decoys. Random picks can miss, so it retries up to 500 times.
 */
package com.mc.cpyr.module_phrase.ui

import androidx.room.Room
import app.award.draw.PhraseRepository
import app.phrase.model.impl.PhraseImpl
import app.storage.core.AppContext
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import com.mc.cpyr.module_phrase.db.PhraseDatabase_Impl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhraseQuizTest {

    @Test
    fun buildsAQuestionFromTheAssetDatabaseAndTellsRightFromWrong() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        // The app names its database and its asset through hidden strings (empty here), so the
        // test names them; Room finds the checked-in PhraseDatabase_Impl for the class.
        val db = Room.databaseBuilder(app, PhraseDatabase::class.java, "phrase-test.db")
            .createFromAsset("phrase.db")
            .allowMainThreadQueries()
            .build()
        assertTrue(db is PhraseDatabase_Impl)
        val source = PhraseImpl(db.phraseDao())
        val repository = PhraseRepository()

        // What PhraseRepository.buildPhraseBundle does, through the asset's idioms: an idiom down
        // column i, another along row i2 sharing the character where they cross.
        var question: Triple<Int, Int, List<Any>>? = null
        var tries = 0
        // tries++ < 500 compares before incrementing, so at most 500 attempts run; continue skips
        // an attempt whose lookup returned null.
        while (question == null && tries++ < 500) {
            val i = (0 until 4).random()
            val i2 = (0 until 4).random()
            val column = source.getPhraseDao() ?: continue
            val text = repository.pickText(column, i2)
            val row = source.queryPhrase(i, text, column.name, 1.0f) ?: continue
            assertNotEquals(column.name, row.name)
            assertEquals(text, repository.pickText(row, i))
            val grid = repository.buildGrid(i, i2, column, row)
            val decoys = source.fetchPhrases(i, text, 3, 1.0f)!!
            question = Triple(i, i2, listOf(grid, decoys, text))
        }
        assertNotNull(question)
        val (i, i2, parts) = question!!
        // The Triple's list holds mixed types, so each part is cast back in the order it was put
        // in: grid, decoys, answer.
        @Suppress("UNCHECKED_CAST") val grid = parts[0] as List<app.model5.PhraseProgress>
        @Suppress("UNCHECKED_CAST") val decoys = parts[1] as List<String>
        val answer = parts[2] as String

        // A 4x4 grid with one cell to guess, where PhraseViewModel.getPhraseAt looks for it.
        assertEquals(16, grid.size)
        // The grid is indexed row by row: with i = 1 and i2 = 2 the cell is 2 * 4 + 1 = 9.
        val cell = grid[i2 * 4 + i]
        assertTrue(cell.isCorrect)
        assertEquals(1, grid.count { it.isCorrect })
        assertEquals(3, decoys.size)
        assertFalse(decoys.contains(answer))

        // PhraseViewModel.submitAnswer: the answer is judged (checkAnswer), then right when the
        // option is the cell's character, wrong for a decoy.
        assertTrue(source.checkAnswer(cell.phrase, answer))
        assertTrue(cell.phrase == answer)
        // checkAnswer also accepts a decoy, so only the comparison with the cell's phrase tells
        // right from wrong.
        assertTrue(source.checkAnswer(cell.phrase, decoys[0]))
        assertFalse(cell.phrase == decoys[0])
        db.close()
    }
}
