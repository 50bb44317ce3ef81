/*
 * Room row for one logged connection; id 0 lets Room generate the key, and timestamp defaults to
 * creation time.
 */
package com.pelnolia.app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "connection_logs")
data class ConnectionLog(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val protocol: String,
    val remoteIp: String,
    val remotePort: Int,
    val state: String,
    val timestamp: Long = System.currentTimeMillis()
)
