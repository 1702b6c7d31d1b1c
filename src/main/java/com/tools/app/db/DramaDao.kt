/*
 * Room data-access interface for Drama rows. It offers lookups by id, Flow queries that emit again
 * whenever the table changes, and an upsert that picks update or insert by primary key.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface DramaDao {

    @Query("select * from Drama where id = :id")
    fun findById(id: Long): Drama?

    @Query("select * from Drama where id = :id")
    fun exists(id: Long): Boolean

    @Query("select * from Drama order by timestamp desc")
    fun observeAll(): Flow<List<Drama>>

    @Query("select * from Drama where follow = 1 order by timestamp desc")
    fun observeFollowed(): Flow<List<Drama>>

    @Query("select * from Drama where play = 1 order by timestamp desc")
    fun observePlayed(): Flow<List<Drama>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(drama: Drama)

    @Update
    fun update(drama: Drama): Int

    @Delete
    fun delete(drama: Drama)

    /**
     * Stamps the timestamp first so the saved row rises to the top of every observe list. It then
     * updates the row if one with this id exists, or inserts it otherwise.
     */
    fun upsert(drama: Drama) {
        drama.timestamp = System.currentTimeMillis()
        if (exists(drama.id)) {
            update(drama)
        } else {
            insert(drama)
        }
    }
}
