package com.pelnolia.app.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.pelnolia.app.data.model.ConnectionLog

@Database(entities = [ConnectionLog::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun connectionLogDao(): ConnectionLogDao

    companion object {
        /**
         * Volatile so an instance written under the lock is visible to threads reading outside it.
         */
        @Volatile private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // A cached instance returns without locking; otherwise the build runs under the
            // companion's monitor, once: a caller that waited on it finds the instance built.
            return INSTANCE ?: synchronized(this) {
                // The application context keeps an Activity from being held. A version change
                // drops and recreates tables, losing stored logs.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "pelnolia.db"
                ).fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
