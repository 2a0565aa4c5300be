package com.mc.cpyr.rgp.model.source.local.db

import androidx.room.RoomDatabase
import app.storage.dao.RecordDao
import app.crypto.codec.ByteDecryptor as StringDecoder

abstract class AppDataBase : RoomDatabase() {

    companion object{
        init {
            // decoded when the class is loaded; the result is not used
            StringDecoder.decode(byteArrayOf(), 231)
        }
    }

    abstract fun getDao(): RecordDao

}
