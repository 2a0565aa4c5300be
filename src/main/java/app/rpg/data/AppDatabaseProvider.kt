/*
 * Builds a new Room AppDataBase from the shared app context on each invoke, with main-thread
 * queries allowed and destructive migration.
 */
package app.rpg.data

import androidx.room.Room
import app.storage.core.AppContext as AppContextHolder
import app.crypto.codec.ByteDecryptor
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase

object AppDatabaseProvider : () -> AppDataBase {
    override operator fun invoke(): AppDataBase {
        val context = AppContextHolder.context
        val databaseBuilder = Room.databaseBuilder(
            context,
            AppDataBase::class.java,
            ByteDecryptor.decrypt(byteArrayOf(), 58)
        )
        databaseBuilder.allowMainThreadQueries()
        // A schema version change with no migration drops and recreates the tables, losing stored
        // data.
        databaseBuilder.fallbackToDestructiveMigration()
        return databaseBuilder.build()
    }
}
