/*
 * Holds the one Room database that stores Drama rows. It is built lazily from the application
 * context the first time instance is read, and every caller shares it, including Drama's own save
 * methods.
 */
package com.tools.app.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tools.app.ContextHolder

@Database(entities = [Drama::class], version = 3, autoMigrations = [
    AutoMigration(1, 2),
    AutoMigration(2, 3)
])
abstract class AppDatabase : RoomDatabase() {

    abstract fun dramaDao(): DramaDao

    companion object {
        val instance: AppDatabase by lazy {
            Room.databaseBuilder(ContextHolder.appContext, AppDatabase::class.java, "drama.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
