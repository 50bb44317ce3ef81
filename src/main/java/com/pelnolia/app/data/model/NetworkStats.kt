/*
 * Received and transmitted totals, overall and mobile-only, with a connection count.
 */
package com.pelnolia.app.data.model

data class NetworkStats(
    val totalRx: Long,
    val totalTx: Long,
    val mobileRx: Long,
    val mobileTx: Long,
    val connectionCount: Int
)
