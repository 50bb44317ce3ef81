/*
 * Reads the current connection table from ProcNetParser on each poll and publishes it through a
 * StateFlow. It also writes a log row through the database DAO for each connection whose uniqueKey
 * was absent on the previous poll and that has a remote peer. The previous-poll key set is shared
 * mutable state across calls, so polls should not run concurrently. Log reads come back as DAO
 * flows.
 */
package com.pelnolia.app.data.repository

import android.content.Context
import com.pelnolia.app.data.database.AppDatabase
import com.pelnolia.app.data.database.ConnectionLogDao
import com.pelnolia.app.data.model.Connection
import com.pelnolia.app.data.model.ConnectionLog
import com.pelnolia.app.network.ProcNetParser
import com.pelnolia.app.network.TrafficMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

class ConnectionRepository(context: Context) {

    private val db = AppDatabase.getInstance(context)
    private val dao = db.connectionLogDao()
    val trafficMonitor = TrafficMonitor()

    private val _connections = MutableStateFlow<List<Connection>>(emptyList())
    val connections: StateFlow<List<Connection>> = _connections

    /**
     * Keys from the last poll. A connection is logged only when its key is missing here, so a
     * socket that stays open over many polls is logged once, and one that closes and later
     * reappears is logged again.
     */
    private val previousKeys = mutableSetOf<String>()

    suspend fun pollConnections(): Unit = withContext(Dispatchers.IO) {
        val current = ProcNetParser.parseConnections()
        _connections.value = current

        val currentKeys = current.map { it.uniqueKey }.toSet()
        val newConnections = current.filter { it.uniqueKey !in previousKeys }

        for (conn in newConnections) {
            // Only log connections that have a remote peer
            if (conn.remoteIp != "0.0.0.0" && conn.remoteIp != "::") {
                try {
                    dao.insert(
                        ConnectionLog(
                            protocol = conn.protocol,
                            remoteIp = conn.remoteIp,
                            remotePort = conn.remotePort,
                            state = conn.state
                        )
                    )
                } catch (_: Exception) { }
            }
        }

        // The set is replaced only after the inserts, so the next poll compares against exactly
        // this poll's keys.
        previousKeys.clear()
        previousKeys.addAll(currentKeys)
    }

    fun getLogAll(): Flow<List<ConnectionLog>> = dao.getAll()
    /**
     * The log stores TCP6 and UDP6 apart from TCP and UDP; as in the Live tab's filters, a protocol
     * lists both.
     */
    fun getLogByProtocol(protocol: String): Flow<List<ConnectionLog>> =
        combine(dao.getByProtocol(protocol), dao.getByProtocol("${protocol}6")) { v4, v6 ->
            (v4 + v6).sortedByDescending { it.timestamp }
        }
    suspend fun clearLog(): Unit = withContext(Dispatchers.IO) { dao.clearAll() }
}
