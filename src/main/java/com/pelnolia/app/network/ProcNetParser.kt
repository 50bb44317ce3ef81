/*
 * Builds the device's socket table by reading the kernel's tcp, tcp6, udp and udp6 listings and
 * turning each row into a Connection. parseConnections reads each file through parseProcFile,
 * which passes every row to parseLine. parseLine splits the row and decodes it with hexToIpv4,
 * hexToIpv6 (using simplifyIpv6) and hexToPort. When the direct reads give nothing on Android 10
 * or later, parseNetstat reads the same files through a shell and feeds its output to parseLine.
 * Every stage catches its own errors, so a bad row or file only drops entries and never throws.
 */
package com.pelnolia.app.network

import android.os.Build
import com.pelnolia.app.data.model.Connection
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

/**
 * Parses /proc/net/{tcp, tcp6, udp, udp6} to extract active network connections.
 */
object ProcNetParser {

    /**
     * Keys are the two-digit hex state field of a row. parseLine uppercases the field before the
     * lookup and uses UNKNOWN for any other code. UDP rows are looked up in this same table.
     */
    private val STATE_MAP = mapOf(
        "01" to "ESTABLISHED",
        "02" to "SYN_SENT",
        "03" to "SYN_RECV",
        "04" to "FIN_WAIT1",
        "05" to "FIN_WAIT2",
        "06" to "TIME_WAIT",
        "07" to "CLOSE",
        "08" to "CLOSE_WAIT",
        "09" to "LAST_ACK",
        "0A" to "LISTEN",
        "0B" to "CLOSING"
    )

    /**
     * The result keeps file order: all TCP rows, then TCP6, UDP and UDP6, each in the order the
     * kernel listed them.
     */
    fun parseConnections(): List<Connection> {
        val connections = mutableListOf<Connection>()
        parseProcFile("/proc/net/tcp", "TCP", false, connections)
        parseProcFile("/proc/net/tcp6", "TCP6", true, connections)
        parseProcFile("/proc/net/udp", "UDP", false, connections)
        parseProcFile("/proc/net/udp6", "UDP6", true, connections)

        // If procfs returned nothing on Android 10+,
        // try reading via shell command
        if (connections.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This path runs only when all four direct reads gave no rows, so the list it appends
            // to starts empty.
            parseNetstat(connections)
        }
        return connections
    }

    /**
     * Fallback: execute "cat /proc/net/tcp" etc. via shell.
     */
    private fun parseNetstat(connections: MutableList<Connection>) {
        try {
            val process = Runtime.getRuntime().exec(
                arrayOf("/system/bin/sh", "-c",
                    "cat /proc/net/tcp /proc/net/tcp6 /proc/net/udp /proc/net/udp6 2>/dev/null")
            )
            // All output is read before waitFor, so the child process never stalls on a full pipe
            // while this thread waits for it to exit.
            val lines = process.inputStream.bufferedReader().readLines()
            process.waitFor()

            var isUdp = false
            for (line in lines) {
                val trimmed = line.trim()
                // Each of the four concatenated files starts with a header; udp's and udp6's end
                // in the ref, pointer and drops columns that tcp's lack, and mark the lines after.
                if (trimmed.startsWith("sl")) isUdp = trimmed.endsWith("drops")
                // Skips the headers, plus blank lines.
                if (trimmed.startsWith("sl") || trimmed.isEmpty()) continue
                try {
                    val parts = trimmed.split(Regex("\\s+"))
                    if (parts.size < 10) continue
                    val localIpPort = parts[1].split(":")
                    val remoteIpPort = parts[2].split(":")
                    if (localIpPort.size != 2 || remoteIpPort.size != 2) continue

                    // An IPv6 address field is 32 hex digits and an IPv4 one is 8. A tcp6 row
                    // therefore gets TCP6 here, and a udp6 row gets UDP6.
                    val isIpv6 = localIpPort[0].length == 32
                    val protocol = (if (isUdp) "UDP" else "TCP") + (if (isIpv6) "6" else "")
                    try {
                        val conn = parseLine(trimmed, protocol, isIpv6)
                        if (conn != null) {
                            // A row whose uniqueKey is already in the list is skipped. The key set
                            // is rebuilt from the list for every row.
                            val existing = connections.map { it.uniqueKey }.toSet()
                            if (conn.uniqueKey !in existing) connections.add(conn)
                        }
                    } catch (_: Exception) {}
                } catch (_: Exception) {}
            }
        } catch (_: Exception) {}
    }

    private fun parseProcFile(
        path: String,
        protocol: String,
        isIpv6: Boolean,
        connections: MutableList<Connection>
    ) {
        val file = File(path)
        // A missing or unreadable file adds nothing and leaves the other files to fill the list.
        if (!file.exists() || !file.canRead()) return

        try {
            BufferedReader(FileReader(file)).use { reader ->
                reader.readLine() // skip header
                var line = reader.readLine()
                while (line != null) {
                    try {
                        val conn = parseLine(line.trim(), protocol, isIpv6)
                        conn?.let { connections.add(it) }
                    } catch (_: Exception) {
                        // Skip malformed lines
                    }
                    line = reader.readLine()
                }
            }
        } catch (_: Exception) {
            // Skip if we can't read the file
        }
    }

    private fun parseLine(line: String, protocol: String, isIpv6: Boolean): Connection? {
        if (line.isEmpty()) return null
        val parts = line.split(Regex("\\s+"))
        // A row needs at least ten whitespace-separated fields: field 3 is the hex state and field
        // 7 the uid.
        if (parts.size < 10) return null

        // Fields: sl local_address remote_address state ... uid ...
        // Addresses are little-endian hex, ports are hex
        val localParts = parts[1].split(":")
        val remoteParts = parts[2].split(":")
        if (localParts.size != 2 || remoteParts.size != 2) return null

        val localIp = if (isIpv6) hexToIpv6(localParts[0]) else hexToIpv4(localParts[0])
        val localPort = hexToPort(localParts[1])
        val remoteIp = if (isIpv6) hexToIpv6(remoteParts[0]) else hexToIpv4(remoteParts[0])
        val remotePort = hexToPort(remoteParts[1])
        val state = STATE_MAP[parts[3].uppercase()] ?: "UNKNOWN"
        // A non-numeric uid becomes -1 instead of dropping the row.
        val uid = try { parts[7].toInt() } catch (_: Exception) { -1 }

        return Connection(
            protocol = protocol,
            localIp = localIp,
            localPort = localPort,
            remoteIp = remoteIp,
            remotePort = remotePort,
            state = state,
            uid = uid
        )
    }

    private fun hexToIpv4(hex: String): String {
        if (hex.length != 8) return hex
        return try {
            val value = hex.toLong(16)
            val b0 = (value and 0xFF).toString()
            val b1 = ((value shr 8) and 0xFF).toString()
            val b2 = ((value shr 16) and 0xFF).toString()
            val b3 = ((value shr 24) and 0xFF).toString()
            "$b0.$b1.$b2.$b3"
        } catch (_: Exception) {
            hex
        }
    }

    private fun hexToIpv6(hex: String): String {
        if (hex.length != 32) return hexToIpv4(hex)
        return try {
            // IPv6 stored as 4 little-endian 32-bit words
            val words = (0 until 32 step 8).map { i ->
                hex.substring(i, i + 8)
                    .chunked(2).reversed().joinToString("")
            }
            val fullHex = words.joinToString("")
            // Convert to standard IPv6 notation
            val groups = (0 until 32 step 4).map { i ->
                fullHex.substring(i, i + 4).lowercase()
            }
            val ipv6 = groups.joinToString(":")
            // IPv4-mapped addresses are shown in dotted form
            if (ipv6.startsWith("0000:0000:0000:0000:0000:ffff:"))
                "::ffff:${fullHex.substring(24, 32).let {
                    val a = it.substring(0, 2).toInt(16)
                    val b = it.substring(2, 4).toInt(16)
                    val c = it.substring(4, 6).toInt(16)
                    val d = it.substring(6, 8).toInt(16)
                    "$a.$b.$c.$d"
                }}"
            else simplifyIpv6(ipv6)
        } catch (_: Exception) {
            hex
        }
    }

    /**
     * Leading zeros are trimmed from each group, then the longest run of two or more zero groups
     * becomes "::". Among equal runs the first one wins, since only a strictly longer run replaces
     * it. For example, fe80 followed by six zero groups and 0001 gives "fe80::1", and all zeros
     * gives "::".
     */
    private fun simplifyIpv6(ipv6: String): String {
        // Simple compression: collapse longest sequence of ":0:" to "::"
        val groups = ipv6.split(":").map { it.trimStart('0').ifEmpty { "0" } }
        var bestStart = -1; var bestLen = 0
        var curStart = -1; var curLen = 0
        for (i in groups.indices) {
            if (groups[i] == "0") {
                if (curStart == -1) curStart = i
                curLen++
                if (curLen > bestLen) { bestStart = curStart; bestLen = curLen }
            } else {
                curStart = -1; curLen = 0
            }
        }
        return if (bestLen >= 2) {
            "${groups.subList(0, bestStart).joinToString(":")}::${groups.subList(bestStart + bestLen, groups.size).joinToString(":")}"
        } else groups.joinToString(":")
    }

    private fun hexToPort(hex: String): Int {
        // Unparseable hex gives port 0, and "0050" gives 80.
        return try { hex.toInt(16) } catch (_: Exception) { 0 }
    }
}
