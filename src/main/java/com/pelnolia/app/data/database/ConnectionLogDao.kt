/*
 * Room access to the connection_logs table: suspend writes and counts, plus Flows that re-emit
 * newest-first lists whenever the table changes.
 */
package com.pelnolia.app.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelnolia.app.data.model.ConnectionLog
import kotlinx.coroutines.flow.Flow

@Dao
interface ConnectionLogDao {
    /**
     * A row whose id already exists is skipped silently; id 0 gets a generated key.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(log: ConnectionLog)

    @Query("SELECT * FROM connection_logs ORDER BY timestamp DESC")
    fun getAll(): Flow<List<ConnectionLog>>

    @Query("SELECT * FROM connection_logs WHERE protocol = :protocol ORDER BY timestamp DESC")
    fun getByProtocol(protocol: String): Flow<List<ConnectionLog>>

    @Query("SELECT COUNT(*) FROM connection_logs")
    suspend fun getCount(): Int

    @Query("DELETE FROM connection_logs")
    suspend fun clearAll()
}
