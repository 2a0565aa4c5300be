/*
 * Room database with a single AwardRecord table and a single instance that is built lazily on
 * first access. It is pre-filled from a packaged asset on creation, permits queries on the main
 * thread, and wipes and rebuilds its tables on a version change that has no migration.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.award.model.AwardRecord
import app.storage.core.AppContext as AppContextHolder
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.item.dao.ItemSource

@Database(entities = [AwardRecord::class], version = 1, exportSchema = false)
abstract class PhraseDatabase : RoomDatabase() {

    abstract fun phraseDao(): ItemSource

    companion object {

        private val DECRYPTION_PREFIX: String = ByteDecryptor.decryptBytes(byteArrayOf(), 130)

        /**
         * By default Kotlin's lazy is synchronized, so concurrent first callers share one built
         * instance.
         */
        val database: PhraseDatabase by lazy { buildDatabase() }

        fun getInstance() = database

        private fun buildDatabase(): PhraseDatabase {
            val builder = Room.databaseBuilder(
                AppContextHolder.application.applicationContext,
                PhraseDatabase::class.java,
                StringDecoder.decode(
                    byteArrayOf(),
                    214
                )
            ).apply {
                createFromAsset(ByteDecryptor.decryptBytes(byteArrayOf(), 70))
                // Without this, Room throws when DAO calls run on the main thread.
                allowMainThreadQueries()
                // A schema version bump without a migration deletes all stored records.
                fallbackToDestructiveMigration()
            }
            return builder.build()
        }

    }
}
