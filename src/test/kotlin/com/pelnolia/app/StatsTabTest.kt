/*
 * Robolectric tests of the Stats tab and of TrafficMonitor, with byte counters set through
 * ShadowTrafficStats. The first test sets a baseline before launch, raises the counters, opens a
 * loopback pair and waits for a poll. It then checks the traffic lines, the TCP, UDP and total
 * counts, and the top destinations list, and checks that the next two seconds refresh the traffic
 * with no socket change. The second test traces TrafficMonitor's session deltas on a raw instance,
 * including counters that fall below the baseline. The third checks formatBytes at its edges.
 */
package com.pelnolia.app

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.pelnolia.app.network.TrafficMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTrafficStats

@RunWith(RobolectricTestRunner::class)
class StatsTabTest {

    private val sockets = LoopbackSockets()

    @After
    fun closeSockets() = sockets.close()

    /**
     * Sets all four shadow counters at once, so every read after this call sees one consistent
     * snapshot.
     */
    private fun counters(totalRx: Int, totalTx: Int, mobileRx: Int, mobileTx: Int) {
        ShadowTrafficStats.setTotalRxBytes(totalRx)
        ShadowTrafficStats.setTotalTxBytes(totalTx)
        ShadowTrafficStats.setMobileRxBytes(mobileRx)
        ShadowTrafficStats.setMobileTxBytes(mobileTx)
    }

    @Test
    fun showsTrafficTheSessionsDeltasAndTheConnectionsOfEachPoll() {
        // Baseline read at launch; each session delta shown is measured from here.
        counters(totalRx = 4096, totalTx = 2048, mobileRx = 1024, mobileTx = 0)
        val activity = launchApp()
        activity.selectTab(R.id.nav_stats)
        // Since the baseline: 3 MB more received, 512 B more sent and 1 MB more received on
        // mobile. The small baseline amounts disappear in the one-decimal formatting, so for
        // example 4096 + 3 MB shows as 3.0 MB.
        counters(totalRx = 4096 + 3 * MB, totalTx = 2048 + 512, mobileRx = 1024 + MB, mobileTx = 0)
        val client = sockets.connect(sockets.listen("127.0.0.1"))
        advance(2)
        // Waiting until the repository lists the client's local port proves that a poll ran after
        // the sockets opened.
        waitUntil("the poll") { activity.repository.connections.value.any { it.localPort == client.port } }
        idleMain()

        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        assertEquals("Total received: 3.0 MB", text(R.id.tvTotalReceived))
        assertEquals("Total sent: 2.5 KB", text(R.id.tvTotalSent))
        assertEquals("Received this session: 3.0 MB", text(R.id.tvSessionReceived))
        assertEquals("Sent this session: 512 B", text(R.id.tvSessionSent))
        assertEquals("Mobile data: 1.0 MB", text(R.id.tvMobileData))
        assertEquals("Wi-Fi data: 2.0 MB", text(R.id.tvWifiData))

        val connections = activity.repository.connections.value
        assertEquals("TCP: ${connections.count { it.protocol.startsWith("TCP") }}", text(R.id.tvTcpCount))
        assertEquals("UDP: ${connections.count { it.protocol.startsWith("UDP") }}", text(R.id.tvUdpCount))
        assertEquals("Total connections: ${connections.size}", text(R.id.tvTotalCount))
        // The first child is the heading; each later row reads "ip  (count)".
        val rows = activity.findViewById<LinearLayout>(R.id.layoutTopDestinations).children
            .map { (it as TextView).text.toString() }.toList()
        assertEquals("Top destinations", rows.first())
        val loopback = connections.count { it.remoteIp == "127.0.0.1" }
        assertTrue(loopback >= 2)
        assertTrue("127.0.0.1  ($loopback)" in rows)
        // Takes the number inside the last parentheses of each row, which must come out in
        // descending order.
        val counts = rows.drop(1).map { it.substringAfterLast('(').removeSuffix(")").toInt() }
        assertEquals(counts.sortedDescending(), counts)

        // No socket opened or closed: the counters move and the next 2 s show them all the same.
        counters(totalRx = 4096 + 5 * MB, totalTx = 2048 + 512, mobileRx = 1024 + 2 * MB, mobileTx = 0)
        advance(2)
        // Asserted right after advance with no waitUntil, so the refresh has to land on that tick.
        assertEquals("Total received: 5.0 MB", text(R.id.tvTotalReceived))
        assertEquals("Received this session: 5.0 MB", text(R.id.tvSessionReceived))
        assertEquals("Mobile data: 2.0 MB", text(R.id.tvMobileData))
        assertEquals("Wi-Fi data: 3.0 MB", text(R.id.tvWifiData))
    }

    @Test
    fun sessionDeltasStopAtZeroAndWifiIsTotalLessMobile() {
        counters(totalRx = 1000, totalTx = 1000, mobileRx = 500, mobileTx = 500)
        // The baseline is taken at initialize(): totals of 1000 and 1000 bytes, mobile 500 and
        // 500.
        val monitor = TrafficMonitor().apply { initialize() }
        counters(totalRx = 400, totalTx = 1600, mobileRx = 700, mobileTx = 500)
        // Received total fell from 1000 to 400, so its delta stops at 0 instead of going to -600.
        // Sent is 1600 - 1000 = 600. Mobile is (700 - 500) + (500 - 500) = 200. Wi-Fi is (0 + 600)
        // - 200 = 400.
        assertEquals(0L, monitor.getSessionDeltaRx())
        assertEquals(600L, monitor.getSessionDeltaTx())
        assertEquals(200L, monitor.getSessionMobileDelta())
        assertEquals(400L, monitor.getSessionWifiDelta())

        counters(totalRx = 400, totalTx = 1600, mobileRx = 2000, mobileTx = 500)
        // Mobile is now (2000 - 500) + 0 = 1500, above the total of 600, so Wi-Fi stops at 0.
        assertEquals(0L, monitor.getSessionWifiDelta())
    }

    @Test
    fun formatBytesPicksTheLargestUnitUpToTerabytes() {
        // A negative count prints as 0 B; 1023 stays in bytes and 1536 / 1024 gives 1.5 KB.
        assertEquals("0 B", TrafficMonitor.formatBytes(-1))
        assertEquals("1023 B", TrafficMonitor.formatBytes(1023))
        assertEquals("1.5 KB", TrafficMonitor.formatBytes(1536))
        // 2048 × 2^20 × 2^20 is 2^51 bytes, which is 2048 TB: terabytes is the largest unit used.
        assertEquals("2048.0 TB", TrafficMonitor.formatBytes(2048L * MB * MB))
    }

    private companion object {
        /**
         * An Int, so 2048L is needed where a product would pass Int range, as 2^51 does.
         */
        const val MB = 1024 * 1024
    }
}
