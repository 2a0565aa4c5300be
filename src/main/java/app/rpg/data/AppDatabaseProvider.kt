package app.rpg.data

import androidx.room.Room
import app.base.common.core.arch.app.AppContextHolder
import app.crypto.codec.ByteDecryptor
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase

object AppDatabaseProvider : () -> AppDataBase {
    override operator fun invoke(): AppDataBase {
        val context = AppContextHolder.getContext()
        val databaseBuilder = Room.databaseBuilder(
            context,
            AppDataBase::class.java,
            ByteDecryptor.decrypt(byteArrayOf(), 58)
        )
        databaseBuilder.allowMainThreadQueries()
        databaseBuilder.fallbackToDestructiveMigration()
        return databaseBuilder.build()
    }
}
