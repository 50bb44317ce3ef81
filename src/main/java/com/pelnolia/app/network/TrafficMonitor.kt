/*
 * Reports device-wide byte counts from TrafficStats and measures traffic since a baseline.
 * initialize stores the current total and mobile counters as that baseline. getStats calls
 * initialize once if no baseline exists, then returns the raw counters. The delta methods subtract
 * the stored baseline from fresh readings. Any counter the platform reports as unsupported is read
 * as 0.
 */
package com.pelnolia.app.network

import android.net.TrafficStats
import com.pelnolia.app.data.model.NetworkStats

/**
 * Monitors network traffic statistics using Android's TrafficStats API.
 */
class TrafficMonitor {

    /**
     * The baselines stay 0 until initialize runs, so a delta taken earlier equals the whole
     * counter.
     */
    private var sessionStartTotalRx = 0L
    private var sessionStartTotalTx = 0L
    private var sessionStartMobileRx = 0L
    private var sessionStartMobileTx = 0L
    private var initialized = false

    fun initialize() {
        sessionStartTotalRx = safeGetTotalRxBytes()
        sessionStartTotalTx = safeGetTotalTxBytes()
        sessionStartMobileRx = safeGetMobileRxBytes()
        sessionStartMobileTx = safeGetMobileTxBytes()
        initialized = true
    }

    fun getStats(connectionCount: Int): NetworkStats {
        if (!initialized) initialize()

        val totalRx = safeGetTotalRxBytes()
        val totalTx = safeGetTotalTxBytes()
        val mobileRx = safeGetMobileRxBytes()
        val mobileTx = safeGetMobileTxBytes()

        return NetworkStats(
            totalRx = totalRx,
            totalTx = totalTx,
            mobileRx = mobileRx,
            mobileTx = mobileTx,
            connectionCount = connectionCount
        )
    }

    /** Returns bytes sent since monitoring started (this session) */
    fun getSessionDeltaTx(): Long {
        val current = safeGetTotalTxBytes()
        // Clamped to 0 when the counter falls below the baseline, for example after the counters
        // restart.
        return if (current > sessionStartTotalTx) current - sessionStartTotalTx else 0L
    }

    /** Returns bytes received since monitoring started (this session) */
    fun getSessionDeltaRx(): Long {
        val current = safeGetTotalRxBytes()
        return if (current > sessionStartTotalRx) current - sessionStartTotalRx else 0L
    }

    /** Session delta using mobile data only */
    fun getSessionMobileDelta(): Long {
        val mobileCurrentRx = safeGetMobileRxBytes()
        val mobileCurrentTx = safeGetMobileTxBytes()
        // Receive and send are summed before the comparison. For example, 4 MB in plus 1 MB out
        // against a 3 MB baseline gives 2 MB.
        val mobileStart = sessionStartMobileRx + sessionStartMobileTx
        val mobileCurrent = mobileCurrentRx + mobileCurrentTx
        return if (mobileCurrent > mobileStart) mobileCurrent - mobileStart else 0L
    }

    /** Session delta using Wi-Fi only (= total - mobile) */
    fun getSessionWifiDelta(): Long {
        // Wi-Fi traffic is derived, not measured. A 10 MB total with 4 MB mobile gives 6 MB, and
        // the result is 0 when mobile exceeds the total.
        val total = getSessionDeltaTx() + getSessionDeltaRx()
        val mobile = getSessionMobileDelta()
        return if (total > mobile) total - mobile else 0L
    }

    private fun safeGetTotalRxBytes(): Long {
        val v = TrafficStats.getTotalRxBytes()
        return if (v == TrafficStats.UNSUPPORTED.toLong()) 0 else v
    }

    private fun safeGetTotalTxBytes(): Long {
        val v = TrafficStats.getTotalTxBytes()
        return if (v == TrafficStats.UNSUPPORTED.toLong()) 0 else v
    }

    private fun safeGetMobileRxBytes(): Long {
        val v = TrafficStats.getMobileRxBytes()
        return if (v == TrafficStats.UNSUPPORTED.toLong()) 0 else v
    }

    private fun safeGetMobileTxBytes(): Long {
        val v = TrafficStats.getMobileTxBytes()
        return if (v == TrafficStats.UNSUPPORTED.toLong()) 0 else v
    }

    companion object {
        fun formatBytes(bytes: Long): String {
            if (bytes < 0) return "0 B"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            var value = bytes.toDouble()
            var unitIndex = 0
            // Divides by 1024 until the value is under 1024 or the unit reaches TB. For example,
            // 1536 gives "1.5 KB", while values below 1024 print as whole bytes. The %.1f format
            // uses the default locale's decimal separator.
            while (value >= 1024 && unitIndex < units.size - 1) {
                value /= 1024
                unitIndex++
            }
            return if (unitIndex == 0) "$bytes B"
            else String.format("%.1f %s", value, units[unitIndex])
        }
    }
}
