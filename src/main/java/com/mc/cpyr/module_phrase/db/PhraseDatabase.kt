package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.common.lib.core.runtime.AppContextHolder
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.item.dao.ItemSource

abstract class PhraseDatabase : RoomDatabase() {

    abstract fun phraseDao(): ItemSource

    companion object {

        private val DECRYPTION_PREFIX: String = ByteDecryptor.decryptBytes(byteArrayOf(), 130)

        val database: PhraseDatabase by lazy { buildDatabase() }

        fun getInstance() = database

        private fun buildDatabase(): PhraseDatabase {
            val builder = Room.databaseBuilder(
                AppContextHolder.getApplication().applicationContext,
                PhraseDatabase::class.java,
                StringDecoder.decode(
                    byteArrayOf(),
                    214
                )
            ).apply {
                createFromAsset(ByteDecryptor.decryptBytes(byteArrayOf(), 70))
                o0Ooo0oO()
                o0ooo000()
            }
            return builder.build()
        }

    }
}
