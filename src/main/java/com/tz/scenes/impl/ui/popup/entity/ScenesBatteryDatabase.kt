/*
 * Room database with one entity table, reached through a single lazily built instance. getDatabase
 * creates that instance once under the companion's lock and then reuses it. buildDatabase sets the
 * database name and registers MIGRATION_1_2, so a version 1 store is upgraded in place to version
 * 2. The SQL text and the database name come from StringDecoder and ByteDecryptor calls at run
 * time, not from literals.
 */
package com.tz.scenes.impl.ui.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.media.db.TrackEntry as ScenesBatteryItem
import app.media.db.TrackEntryDao

@Database(entities = [ScenesBatteryItem::class], version = 2, exportSchema = false)
abstract class ScenesBatteryDatabase : RoomDatabase() {
    companion object {
        private var instance: ScenesBatteryDatabase? = null
        /**
         * Room runs these three statements in order when it opens a version 1 file.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(StringDecoder.decode(byteArrayOf(), 205))
                database.execSQL(ByteDecryptor.decryptBytes(byteArrayOf(), 162))
                database.execSQL(StringDecoder.decode(byteArrayOf(), 148))
            }
        }

        init {
            StringDecoder.decode(byteArrayOf(), 156)
        }

        @Synchronized
        fun getDatabase(context: Context): ScenesBatteryDatabase {
            if (instance == null) {
                instance = buildDatabase(context) }
            return instance!!
        }

        fun buildDatabase(context: Context): ScenesBatteryDatabase {
            val databaseBuilder = Room.databaseBuilder(context,
                ScenesBatteryDatabase::class.java,
                StringDecoder.decode(byteArrayOf(), 130)
            )
            
            databaseBuilder.addMigrations(MIGRATION_1_2)
            return databaseBuilder.build()
        }

    }
    /**
     * Room generates the body of this accessor.
     */
    abstract fun batteryDao(): TrackEntryDao
}
